package diet.dietai.core.ui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.NutrientEnum

/**
 * One nutrient's card in a nutrient row (NutrientRowContent): the meals' total [consumed] against
 * the profile's daily [required] value, the calorie budget grown by [burnedCalories] (the caller
 * passes 0 when the profile does not count burned calories). Like the cards of
 * NutrientCategorySection, a nutrient whose category is not free is locked without [isPremium]:
 * its taps open the paywall ([onUpgradeClick]); otherwise a tap hands the nutrient to
 * [onItemClick] and a long press to [onItemEdit].
 * [containerColorState] and [boxSize] are the packed text sizes (TextUnit) the row hands on: the
 * label's size and the amounts' size (the smaller of the row's two sizes).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NutrientBox(
    nutrient: NutrientEnum,
    required: Double,
    consumed: Double,
    isPremium: Boolean,
    onUpgradeClick: () -> Unit,
    onItemClick: (NutrientEnum) -> Unit,
    onItemEdit: (NutrientEnum) -> Unit,
    burnedCalories: Double,
    containerColorState: Long,
    boxSize: Long,
) {
    val locked = !nutrient.category.freeAvailable && !isPremium
    val target = required + if (nutrient == NutrientEnum.KCAL) burnedCalories else 0.0
    val labelSize = O0.n_2(containerColorState)
    val amountSize = O0.n_2(boxSize)
    Column(
        modifier = Modifier
            .widthIn(min = 96.dp)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .combinedClickable(
                onClick = { if (locked) onUpgradeClick() else onItemClick(nutrient) },
                onLongClick = { if (locked) onUpgradeClick() else onItemEdit(nutrient) },
            )
            .padding(8.dp),
    ) {
        Text(
            text = stringResource(nutrient.text),
            style = MaterialTheme.typography.labelMedium,
            fontSize = labelSize,
            color = nutrient.color,
            maxLines = 1,
        )
        Text(
            text = if (locked) "-" else nutrient.unitTypes.unitFormat(consumed),
            style = MaterialTheme.typography.bodyMedium,
            fontSize = amountSize,
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1,
        )
        Text(
            text = "/ " + nutrient.unitTypes.unitFormat(target),
            style = MaterialTheme.typography.labelSmall,
            fontSize = amountSize,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }
}
