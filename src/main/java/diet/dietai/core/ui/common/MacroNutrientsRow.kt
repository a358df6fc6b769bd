package diet.dietai.core.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.MacroNutrientsEnum
import kotlin.math.roundToInt

/**
 * Calories (when showCalories) and the three macros in grams, each with its icon, in one row
 * spaced by spacing and lined up by horizontalArrangement.
 */
@Composable
fun MacroNutrientsRow(
    calories: Double,
    protein: Double,
    fat: Double,
    carbs: Double,
    showCalories: Boolean = true,
    spacing: Dp = 8.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing, horizontalAlignmentOf(horizontalArrangement)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showCalories) {
            Text(text = "${calories.roundToInt()} kcal", style = MaterialTheme.typography.labelMedium)
        }
        listOf(MacroNutrientsEnum.PROTEIN to protein, MacroNutrientsEnum.FAT to fat, MacroNutrientsEnum.CARBS to carbs)
            .forEach { (macro, grams) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(macro.smallIcon), contentDescription = stringResource(macro.title), modifier = Modifier.size(14.dp))
                    Spacer(Modifier.size(2.dp))
                    Text(text = "${grams.roundToInt()} g", style = MaterialTheme.typography.labelMedium, color = macro.color)
                }
            }
    }
}

private fun horizontalAlignmentOf(arrangement: Arrangement.Horizontal): Alignment.Horizontal = when (arrangement) {
    Arrangement.End -> Alignment.End
    Arrangement.Center -> Alignment.CenterHorizontally
    else -> Alignment.Start
}

private class MacroRowCall(
    val calories: Double, val protein: Double, val fat: Double, val carbs: Double, val showCalories: Boolean,
    val spacing: Dp, val arrangement: Arrangement.Horizontal,
)

private val macroRowBridge: @Composable (MacroRowCall) -> Unit = {
    MacroNutrientsRow(it.calories, it.protein, it.fat, it.carbs, it.showCalories, it.spacing, it.arrangement)
}

/** The row as ComposeComponents' decompiled callers call it (spacing in dp, 0 keeps 8). */
@Suppress("UNCHECKED_CAST")
internal fun macroNutrientsRowCall(
    calories: Double, protein: Double, fat: Double, carbs: Double, showCalories: Boolean, spacing: Float,
    arrangement: Arrangement.Horizontal?, composer: Composer,
) {
    val call = MacroRowCall(calories, protein, fat, carbs, showCalories, if (spacing > 0f) spacing.dp else 8.dp,
        arrangement ?: Arrangement.Start)
    (macroRowBridge as Function3<MacroRowCall, Composer, Int, Unit>).invoke(call, composer, 0)
}
