/*
 * Composable factory that turns the weight argument into ruler parameters: it squares the argument
 * to derive an average and a minimum, then lists every tenth between them with a margin on both
 * sides. It reads LocalDensity, so it must run inside composition.
 */
package content.params

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.models.WeightContentParams

object WeightContentParamsFactory {
    val kgcmBound = 8.dp
    val kgcmStep = 1.dp
    /**
     * The imperial sizes equal the KGCM ones, so only the derived values differ by unit.
     */
    val imperialBound = kgcmBound
    val imperialStep = kgcmStep

    @Composable
    fun create(
        metric: MetricSystem,
        weight: Float
    ): WeightContentParams {
        val density = LocalDensity.current
        val initialCmResizeStep = if (metric == MetricSystem.KGCM) kgcmBound else imperialBound
        val initialCmWeightResizeStep = if (metric == MetricSystem.KGCM) kgcmStep else imperialStep
        val heightInPixels = with(density) { initialCmResizeStep.toPx() }

        // Float math, then truncation: 170 gives 170*170*55/10000 = 158.95, so 158, and imperial
        // 158*2.204622 = 348.3, so 348. The minimum uses 11 and gives 31, or 68 imperial. Imperial
        // converts the already truncated value.
        val cmCalculatedWeightValueAvg = if (metric == MetricSystem.KGCM) (weight * weight * 55 / 100 / 100).toInt() else ((weight * weight * 55 / 100 / 100).toInt() * 2.204622f).toInt()
        val cmCalculatedWeightValueMin = if (metric == MetricSystem.KGCM) (weight * weight * 11 / 100 / 100).toInt() else ((weight * weight * 11 / 100 / 100).toInt() * 2.204622f).toInt()

        // Works in tenths to keep exact steps: min 31 and avg 158 give 295..1595, mapped to 29.5
        // through 159.5, 1301 entries.
        val startEndUnitBmiWeights = ((cmCalculatedWeightValueMin * 10 - 15)..(cmCalculatedWeightValueAvg * 10 + 15)).map { it / 10f }.toList()
        // The 15 in the range above is a literal, so changing these values does not change that
        // list.
        val cmWeightResizeStep = 10
        val cmWeightDeltaValue = 15
        val cmWeightDeltaValueMargin = 15

        return WeightContentParams(initialCmResizeStep, initialCmWeightResizeStep, heightInPixels, cmWeightResizeStep, cmCalculatedWeightValueAvg, cmCalculatedWeightValueMin, cmWeightDeltaValue, cmWeightDeltaValueMargin, startEndUnitBmiWeights)
    }
}
