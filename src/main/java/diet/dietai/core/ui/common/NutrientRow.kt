/*
 * Lays out a horizontal row of nutrient items, each an icon with a coloured title from
 * labelProvider, drawn through IconResTitle. In compact mode the gap between items is zero, and
 * each item sits in its own weighted Row that takes a share of the width. Otherwise the items keep
 * their natural width and are separated by spacing. Colours follow the same rule as the single
 * chip, but here the title is the label alone.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f
import androidx.work.impl.model.H
import diet.dietai.core.common.enums.MacroNutrientsEnum
import diet.dietai.core.ui.R
import diet.dietai.core.ui.common.ComposeComponents.IconResTitle
import palette.NutrientColors

object NutrientRow {

    @Composable
    operator fun invoke(
        nutrients: List<MacroNutrientsEnum?>,
        textSize: TextUnit,
        threshold: Double,
        compact: Boolean,
        labelProvider: (MacroNutrientsEnum?) -> String,
        spacing: Dp,
        itemArrangement: Arrangement.Horizontal,
        iconShape: RoundedCornerShape,
        textStyle: TextStyle,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(if (compact) 0.dp else spacing),
        ) {
            // An empty list gives an empty Row. A null entry is an item without a nutrient and
            // gets the question mark icon.
            nutrients.forEach { nutrient ->
                val fontSize = f.H(textSize)

                // A null entry takes its colour from the sign of threshold, with 0 counting as
                // non-negative.
                val color = when {
                    nutrient == null && threshold >= 0 -> NutrientColors.nonNegative
                    nutrient == null -> NutrientColors.negative
                    else -> nutrient!!.color
                }
                // Weights are relative to the outer Row. With three items of which one is null,
                // the total weight is 3.25, so the null item gets 1.25/3.25, about 38% of the
                // width, and each of the others gets 1/3.25, about 31%.
                if (compact) {
                    Row(
                        modifier = Modifier
                            .weight(if (nutrient == null) 1.250f else 1.000f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = itemArrangement
                    ) {
                        IconResTitle(
                            title = labelProvider(nutrient),
                            iconRes = nutrient?.smallIcon ?: R.drawable.ic_question_mark,
                            titleFontSize = fontSize,
                            titleStyle = textStyle.copy(fontSize = textSize),
                            titleColor = color,
                            iconShape = iconShape,
                            backgroundColor = color,
                            maxLines = 2,
                            paddingValues = PaddingValues(horizontal = 4.dp),
                            contentDescription = null,
                        )
                    }
                } else {
                    // Outside compact mode the item is not wrapped, so its width comes from
                    // IconResTitle itself.
                    IconResTitle(
                        title = labelProvider(nutrient),
                        iconRes = nutrient?.smallIcon ?: R.drawable.ic_question_mark,
                        titleFontSize = fontSize,
                        titleStyle = textStyle.copy(fontSize = textSize),
                        titleColor = color,
                        iconShape = iconShape,
                        backgroundColor = color,
                        maxLines = 2,
                        paddingValues = PaddingValues(horizontal = 4.dp),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
