/*
 * Draws one nutrient chip, an icon with a coloured title, through IconResTitle. When no nutrient
 * is given it uses a fallback icon and a colour that depends on the sign of threshold.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f
import androidx.work.impl.model.H
import diet.dietai.core.common.enums.MacroNutrientsEnum
import diet.dietai.core.ui.R
import diet.dietai.core.ui.common.ComposeComponents.IconResTitle
import palette.NutrientColors

object NutrientChip {

    @Composable
    operator fun invoke(
        textSize: TextUnit,
        nutrient: MacroNutrientsEnum?,
        threshold: Double,
        labelProvider: (MacroNutrientsEnum?) -> String,
        textStyle: TextStyle,
        iconShape: RoundedCornerShape,
    ) {
        // The title font size comes from f.H applied to textSize, while titleStyle keeps textSize
        // itself.
        val fontSize = f.H(textSize)

        // A null nutrient is coloured by the sign of threshold, with 0 counting as non-negative;
        // any other nutrient uses its own colour.
        val color = when {
            nutrient == null && threshold >= 0 -> NutrientColors.nonNegative
            nutrient == null -> NutrientColors.negative
            else -> nutrient!!.color
        }
        // The longer of the label and a sample value is shown.
        val title = listOf(
            labelProvider.invoke(nutrient),
            if (nutrient == null) "150Cal" else "150g"
        ).maxBy {
            // maxBy keeps the first of equal lengths, so a four-letter label such as "Prot" wins
            // over "150g", while "Fat" gives way to it.
            it.length
        }
        IconResTitle(
            title = title,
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
