package diet.dietai.feature.steps.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.HealthConditionCard
import diet.dietai.core.ui.base.ThinkerCard
import diet.dietai.core.ui.common.MetricSwitch
import diet.dietai.feature.steps.components.HeightPicker
import diet.dietai.feature.steps.components.StepDescriptionHeader
import diet.dietai.feature.steps.components.StepHeader
import heightparams.heightContentParams

@Composable
fun HealthConditionsStep(
    selection_: Set<HealthConditionEnum>,
    map_: Map<HealthConditionEnum, String>,
    onFreeTextEdited: (HealthConditionEnum, String) -> Unit,
    onSelected: (HealthConditionEnum) -> Unit,
) {
    //region find-data
    val selectedConditionsState = remember { mutableStateOf(selection_) }
    // Both states are seeded once; later values of selection_ or map_ do not replace what this
    // step has recorded.
    val healthConditionFreeTextState = remember { mutableStateOf(map_) }
    //endregion
    //region render
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        StepHeader(
            bigIcon  = StepViewEnum.HEALTH.stepBigIcon,
            title    = StepViewEnum.HEALTH.title
        )
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement   = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // One card per enum entry, in declaration order.
            HealthConditionEnum.entries.forEach { healthCondition ->
                HealthConditionCard(
                    text             = stringResource(healthCondition.text),
                    selected         = healthCondition in selectedConditionsState.value,
                    icon             = stringResource(healthCondition.emoji),
                    onFreeText       = healthCondition.hasFreeText?.let {
                        { text: String ->
                            healthConditionFreeTextState.value =
                                healthConditionFreeTextState.value + (healthCondition to text)
                            // The local map is updated before the callback so the card shows the
                            // new text at once; adding the pair replaces any earlier text for that
                            // condition.
                            onFreeTextEdited(healthCondition, text)
                        }
                    },
                    freeTextPlaceholder = healthCondition.hasFreeText?.let { stringResource(it) },
                    freeText         = healthConditionFreeTextState.value[healthCondition],
                    onUpdate         = {
                        val current = selectedConditionsState.value
                        selectedConditionsState.value =
                            if (healthCondition in current) current - healthCondition else current + healthCondition
                        onSelected(healthCondition)
                    }
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
    //endregion
}

@Composable
fun HeightStep(
    gender: Gender,
    height: Float,
    metric_: MetricSystem,
    onMetricSelected: (MetricSystem) -> Unit,
    onHeightSelected: (Float) -> Unit,
    availableHeightPx: Int
) {
    //region find-data
    val selectedMetricSystem = remember { mutableStateOf(metric_) }
    val cmParams              = heightContentParams(MetricSystem.KGCM, gender, availableHeightPx)
    val lbFtParams            = heightContentParams(MetricSystem.LBFT, gender, availableHeightPx)
    // The stored height is always in centimetres, clamped once to the metric range when first
    // composed; the imperial picker reads and writes through this same value.
    val cmHeight = remember { mutableFloatStateOf(height.coerceIn(cmParams.heightMin, cmParams.heightMax)) }
    // Same height expressed in inches for the imperial picker
    val inchHeight = (cmHeight.floatValue / 2.54f).coerceIn(lbFtParams.heightMin, lbFtParams.heightMax)
    val pickerHeightPx = remember { mutableIntStateOf(availableHeightPx) }
    // Whole rows that fit in the space before measuring, truncated, e.g. 600 px / 40 px per row =
    // 15 rows.
    val cmVisibleItems = remember { mutableIntStateOf((availableHeightPx / cmParams.heightItemPx).toInt()) }
    val lbVisibleItems = remember { mutableIntStateOf((availableHeightPx / lbFtParams.heightItemPx).toInt()) }
    //endregion
    //region render
    Column(
        Modifier
            .fillMaxWidth()
            .zIndex(30f)
            .onSizeChanged { size ->
                pickerHeightPx.intValue = size.height
                // Recomputed from the measured size of this header column, so row counts follow
                // its height rather than availableHeightPx.
                cmVisibleItems.intValue = (size.height / cmParams.heightItemPx).toInt()
                lbVisibleItems.intValue = (size.height / lbFtParams.heightItemPx).toInt()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            StepHeader(
                bigIcon  = StepViewEnum.HEIGHT.stepBigIcon,
                title    = StepViewEnum.HEIGHT.title
            )
            Spacer(Modifier.height(8.dp))
            MetricSwitch(
                selectedSystem = selectedMetricSystem.value,
                modifier       = Modifier
                    .width(120.dp)
                    .defaultMinSize(minHeight = 28.dp),
                onSelect       = { system ->
                    selectedMetricSystem.value = system
                    onMetricSelected(system)
                }
            )
        }
    }
    // The picker is left out until at least one metric row fits; lbVisibleItems is not checked, so
    // the imperial picker is gated by the metric count too.
    if (cmVisibleItems.intValue > 0) {
        if (selectedMetricSystem.value == MetricSystem.KGCM) {
            HeightPicker(
                MetricSystem.KGCM,
                gender,
                cmHeight.floatValue.toInt(),
                cmParams,
                cmVisibleItems.intValue
            ) { selectedHeight ->
                cmHeight.floatValue = selectedHeight.toFloat().coerceIn(cmParams.heightMin, cmParams.heightMax)
                // The callback always receives centimetres, already clamped, whichever system is
                // shown.
                onHeightSelected(cmHeight.floatValue)
            }
        } else {
            HeightPicker(
                MetricSystem.LBFT,
                gender,
                inchHeight.toInt(),
                lbFtParams,
                lbVisibleItems.intValue
            ) { selectedHeight ->
                cmHeight.floatValue = (selectedHeight.toFloat() * 2.54f).coerceIn(cmParams.heightMin, cmParams.heightMax)
                // Inches back to centimetres, e.g. 66 in × 2.54 = 167.64 cm. Together with the
                // truncation to whole inches, 170 cm shown as 66 in comes back as 167.64 cm.
                onHeightSelected(cmHeight.floatValue)
            }
        }
    }
    //endregion
}

@Composable
fun HoldingReasonsStep(selectedReason: HoldingReasonEnum?, onSelected: (HoldingReasonEnum) -> Unit) {
    //region find-data
    val selectedReasonState = remember { mutableStateOf(selectedReason) }
    //endregion

    //region render
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        StepDescriptionHeader(
            title       = StepViewEnum.HOLDING.title,
            description = StepViewEnum.HOLDING.description
        )
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Top)
        ) {
            HoldingReasonEnum.entries.forEachIndexed { holdingReasonIndex: Int, holdingReasonEnum: HoldingReasonEnum ->
                    ThinkerCard(
                        stringResource(holdingReasonEnum.text),
                        selectedReasonState.value == holdingReasonEnum,
                        holdingReasonEnum.vector,
                        holdingReasonIndex,
                        0f
                    ) {
                        // Single choice: tapping the already selected reason keeps it selected and
                        // still calls onSelected.
                        selectedReasonState.value = holdingReasonEnum
                        onSelected(holdingReasonEnum)
                    }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    //endregion
}
