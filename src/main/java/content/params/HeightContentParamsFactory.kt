/*
 * Composable factory that builds the sizing for a height ruler: cm or inch bounds chosen by
 * gender, a descending list of tick values padded past both bounds, and a per-item size grown
 * until the list is tall enough for value. It reads LocalDensity, so it must run inside
 * composition.
 */
package content.params

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.models.HeightContentParams
import kotlin.math.roundToInt

object HeightContentParamsFactory {
    val kgcmInitial = 8.dp
    val kgcmIncrement = 1.dp
    val imperialInitial = 20.dp
    val imperialIncrement = 2.dp

    @Composable
    fun create(
        metric: MetricSystem,
        gender: Gender,
        value: Int
    ): HeightContentParams {
        val density = LocalDensity.current
        val cmButtonHeight = if (metric == MetricSystem.KGCM) 24 else 10
        val cmResizeStep = if (metric == MetricSystem.KGCM) 10 else 5
        // Inch bounds are the cm bounds divided by 2.54 and rounded: 220 gives 87 and 200 gives
        // 79.
        val maxHeight =
            if (metric == MetricSystem.KGCM) {
                if (gender == Gender.MALE) {
                    220
                } else {
                    200
                }
            } else {
                (if (gender == Gender.MALE) {
                    220.0 / 2.54
                } else {
                    200.0 / 2.54
                }).roundToInt()
            }
        // Same conversion: 140 gives 55 and 130 gives 51 inches.
        val minHeight =
            if (metric == MetricSystem.KGCM) {
                if (gender == Gender.MALE) {
                    140
                } else {
                    130
                }
            } else {
                (if (gender == Gender.MALE) {
                    140.0 / 2.54
                } else {
                    130.0 / 2.54
                }).roundToInt()
            }
        // Descending and inclusive at both ends: KGCM male runs from 244 down to 130, 115 items;
        // imperial female runs from 89 down to 46, 44 items.
        val items = ((maxHeight + cmButtonHeight) downTo (minHeight - cmResizeStep)).toList()

        var cmWeightInitial = if (metric == MetricSystem.KGCM) kgcmInitial else imperialInitial
        var heightInPixels = with(density) { cmWeightInitial.toPx() }
        // Grows the item by 1dp until 70% of the whole list's pixel height reaches value. Example:
        // 115 items at density 2 give 1288px at 8dp, so value 1400 stops at 9dp with 1449px. A
        // value already covered keeps the initial size.
        while (value > items.size * heightInPixels * 7 / 10) {
            cmWeightInitial += 1.dp
            heightInPixels = with(density) { cmWeightInitial.toPx() }
        }

        val initialCmResizeStep = if (metric == MetricSystem.KGCM) kgcmIncrement else imperialIncrement
        val rulerUnitItemCount = if (metric == MetricSystem.KGCM) 10 else 12

        return HeightContentParams(
            heightItem = cmWeightInitial,
            heightLine = initialCmResizeStep,
            heightItemPx = heightInPixels,
            modularity = rulerUnitItemCount,
            heightMax = maxHeight.toFloat(),
            heightMin = minHeight.toFloat(),
            topOffset = cmButtonHeight,
            botOffset = cmResizeStep,
            items = items
        )
    }
}
