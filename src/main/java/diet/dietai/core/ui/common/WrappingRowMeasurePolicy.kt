/*
 * Chooses a font size for a row of macronutrient items by measuring every item at its natural
 * width, stepping down from minItemSize by 0.5sp toward the lower bound maxItemSize. It then
 * composes MacroNutrientsRow once with that size under the real constraints. In the kcal view each
 * item is checked against its own share of the width; otherwise the summed row width, spacing
 * included, must fit.
 */
package diet.dietai.core.ui.common

import D0.U_2
import X.f
import androidx.compose.foundation.layout.g
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.MacroNutrientsEnum
import D0.a
import D0.b
import D0.c

class WrappingRowMeasurePolicy(
    val spacingDp: Float,
    val minItemSize: TextUnit,
    val isKcal: Boolean,
    val maxItemSize: TextUnit,
    val items: List<MacroNutrientsEnum>,
    val progress: Double,
    val itemContent: (MacroNutrientsEnum?) -> Any,
    val textStyle: U_2,
    val alignment: f,
    val modifier: g
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val spacingPx = with(scope) { spacingDp.dp.roundToPx() }

        var fontSize = minItemSize
        // Unbounded width skips the search and keeps minItemSize.
        if (maxWidth != Int.MAX_VALUE) {
            // The kcal view splits the width into 4.25 parts, 1.25 for the first item and 1 for
            // each other item; e.g. 850 px gives 250 px for the first and 200 px for the rest.
            // Outside the kcal view these limits are 0 and go unused.
            val totalPart = if (isKcal) 4.25f else 0f
            val maxFirst = if (isKcal) (maxWidth * 1.25f / totalPart).toInt() else 0
            val maxRest = if (isKcal) (maxWidth * 1.0f / totalPart).toInt() else 0

            // Shrink the font size in 0.5sp steps until the items fit or the lower bound is reached.
            var trialSize = minItemSize
            while (trialSize >= maxItemSize) {
                // Measuring with empty Constraints yields each item's unconstrained width, with a
                // distinct key for each size and index.
                val widths = items.mapIndexed { i, macro ->
                    scope.subcompose("measure_${trialSize.value}_$i") {
                        MacroNutrientItem(trialSize, macro, progress, itemContent, textStyle, alignment)
                    }.first().measure(Constraints()).width
                }
                // Spacing sits only between items; e.g. three 100 px items with 8 px spacing need
                // 316 px.
                val totalWidth = widths.sum() + spacingPx * (items.size - 1)

                val fits = if (isKcal) {
                    widths.withIndex().all { it.value <= if (it.index == 0) maxFirst else maxRest }
                } else {
                    totalWidth <= maxWidth
                }

                if (fits) {
                    fontSize = trialSize
                    break
                }
                trialSize = (trialSize.value - 0.5f).sp
            }

            // Only an exhausted loop leaves trialSize below the bound, so the smallest allowed
            // size is used even though it did not fit.
            if (trialSize < maxItemSize) {
                fontSize = maxItemSize
            }
        }

        val trailingTextPlaceable = scope.subcompose("final") {
            MacroNutrientsRow(isKcal, spacingDp, items, fontSize, progress, modifier, itemContent, textStyle, alignment)
        }.first().measure(constraints)

        return scope.layout(trailingTextPlaceable.width, trailingTextPlaceable.height) {
            trailingTextPlaceable.placeRelative(0, 0)
        }
    }
}
