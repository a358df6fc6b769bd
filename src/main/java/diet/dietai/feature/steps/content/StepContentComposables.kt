package diet.dietai.feature.steps.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import content.params.WeightContentParamsFactory
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.HealthConditionCard
import diet.dietai.core.ui.common.MetricSwitch
import diet.dietai.feature.steps.components.CrownBadge
import diet.dietai.feature.steps.components.GenderSelector
import diet.dietai.feature.steps.components.IconCaptionLarge
import diet.dietai.feature.steps.components.LabelledValue
import diet.dietai.feature.steps.components.RatingStars
import diet.dietai.feature.steps.components.TrophyContent
import diet.dietai.feature.steps.components.WeightComparisonContent
import diet.dietai.feature.steps.components.WeightPicker
import kotlin.math.abs

// Steps whose content the tree lacks, written from their callers (StepMainScreen, the restart
// lambdas naming StepContentComposables and StepContentKt) and built from the step parts beside
// them. Weights reach and leave these steps in kilograms; the pickers show the chosen unit.

private const val LB_PER_KG = 2.204622f

internal fun toUnit(kg: Float, metric: MetricSystem) = if (metric == MetricSystem.KGCM) kg else kg * LB_PER_KG

internal fun toKg(value: Float, metric: MetricSystem) = if (metric == MetricSystem.KGCM) value else value / LB_PER_KG

/** Ticks that fit across the screen, so the picker marks the middle one. */
@Composable
internal fun visibleWeightItems(weightItemPx: Float): Int {
    val widthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    return (widthPx / weightItemPx).toInt()
}

/** Header and metric switch shared by the two weight steps. */
@Composable
internal fun WeightStepHeader(step: StepViewEnum, metric: MetricSystem, onMetricSelected: (MetricSystem) -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        IconCaptionLarge(step.stepBigIcon, step.title)
        Spacer(Modifier.height(8.dp))
        MetricSwitch(
            selectedSystem = metric,
            modifier = Modifier
                .width(120.dp)
                .defaultMinSize(minHeight = 28.dp),
            onSelect = onMetricSelected,
        )
    }
}

/**
 * The weight steps under the holder their restart lambdas (MetricFieldContentLambda,
 * WeightMetricContentLambda) call them by.
 */
private val twoMoreStepBridge: @Composable (Boolean) -> Unit = { isGain -> TwoMoreStep(isGain) }

object StepContentComposables {
    /**
     * TWO_MORE step (TwoMoreStep: the user's weight against a traditional diet, isGain when the
     * goal lies above the current weight) with an explicit composer, as the merged restart holder
     * StepPickerLambda (0) calls it.
     */
    @JvmStatic
    fun WeightGoalOptions(isGain: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        (twoMoreStepBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(isGain, composer, changed)
    }

    /**
     * The gender card (GenderCardExp) for [gender] alone, as the steps' preview holder
     * (GenderStepLambda) draws it: it captures only the gender, so a pick reports nowhere.
     */
    @JvmStatic
    @Composable
    fun GenderCard(gender: Gender) = diet.dietai.feature.steps.components.GenderCardExp(gender) {}

    /** WEIGHT step: the current weight on a ruler in the chosen unit. */
    @JvmStatic
    @Composable
    fun WeightStepContent(
        heightCm: Float,
        metric_: MetricSystem,
        weightKg: Float,
        availableHeightPx: Int,
        onMetricSelected: (MetricSystem) -> Unit,
        onWeightSelected: (Float) -> Unit,
    ) {
        val metric = remember { mutableStateOf(metric_) }
        // The ruler's range follows the height (see WeightContentParamsFactory).
        val params = WeightContentParamsFactory.create(metric.value, heightCm)
        val weight = remember { mutableFloatStateOf(weightKg) }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            WeightStepHeader(StepViewEnum.WEIGHT, metric.value) {
                metric.value = it
                onMetricSelected(it)
            }
            Spacer(Modifier.height(16.dp))
            Text(
                TimeUtils.formatWeightWithUnit(toUnit(weight.floatValue, metric.value), metric.value, false),
                style = MaterialTheme.typography.headlineLarge,
            )
            // Left out until the content height is known, as HeightStep does.
            if (availableHeightPx > 0) {
                val visible = visibleWeightItems(params.weightItemPx)
                WeightPicker(metric.value, toUnit(weight.floatValue, metric.value), params, visible, visible) { value ->
                    weight.floatValue = toKg(value, metric.value)
                    onWeightSelected(weight.floatValue)
                }
            }
        }
    }

    /** TARGET step: the goal weight on the same ruler, with the current weight marked. */
    @JvmStatic
    @Composable
    fun TargetWeightContent(
        heightCm: Float,
        weightKg: Float,
        metric_: MetricSystem,
        targetWeightKg: Float,
        availableHeightPx: Int,
        onMetricSelected: (MetricSystem) -> Unit,
        onTargetSelected: (Float) -> Unit,
    ) {
        val metric = remember { mutableStateOf(metric_) }
        val params = WeightContentParamsFactory.create(metric.value, heightCm)
        // With no target yet, the ruler starts at the current weight.
        val target = remember { mutableFloatStateOf(if (targetWeightKg > 0f) targetWeightKg else weightKg) }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            WeightStepHeader(StepViewEnum.TARGET, metric.value) {
                metric.value = it
                onMetricSelected(it)
            }
            Spacer(Modifier.height(16.dp))
            Text(
                TimeUtils.formatWeightWithUnit(toUnit(target.floatValue, metric.value), metric.value, false),
                style = MaterialTheme.typography.headlineLarge,
            )
            if (availableHeightPx > 0) {
                val visible = visibleWeightItems(params.weightItemPx)
                // The current weight's tick is marked; it matches only a tick of the same tenth.
                val current = (toUnit(weightKg, metric.value) * 10).toInt() / 10f
                WeightPicker(metric.value, toUnit(target.floatValue, metric.value), params, visible, visible, current) { value ->
                    target.floatValue = toKg(value, metric.value)
                    onTargetSelected(target.floatValue)
                }
            }
        }
    }
}

/** RESTRICTION step: one card per restriction, as HealthConditionsStep does for conditions. */
@Composable
fun RestrictionsStep(
    selection_: Set<RestrictionsEnum>,
    map_: Map<RestrictionsEnum, String>,
    onFreeTextEdited: (RestrictionsEnum, String) -> Unit,
    onSelected: (Set<RestrictionsEnum>) -> Unit,
) {
    val selected = remember { mutableStateOf(selection_) }
    val freeText = remember { mutableStateOf(map_) }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        IconCaptionLarge(StepViewEnum.RESTRICTION.stepBigIcon, StepViewEnum.RESTRICTION.title)
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            RestrictionsEnum.entries.forEach { restriction ->
                HealthConditionCard(
                    text = stringResource(restriction.text),
                    selected = restriction in selected.value,
                    icon = stringResource(restriction.emoji),
                    onFreeText = restriction.hasFreeText?.let {
                        { text: String ->
                            freeText.value = freeText.value + (restriction to text)
                            onFreeTextEdited(restriction, text)
                        }
                    },
                    freeTextPlaceholder = restriction.hasFreeText?.let { stringResource(it) },
                    freeText = freeText.value[restriction],
                    onUpdate = {
                        val current = selected.value
                        selected.value = if (restriction in current) current - restriction else current + restriction
                        onSelected(selected.value)
                    },
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/** Title and description of a step that only informs. */
@Composable
private fun InfoStepHeader(step: StepViewEnum) {
    LabelledValue(step.title, step.description)
    Spacer(Modifier.height(16.dp))
}

/** RATING step: the stars the review request asks for. */
@Composable
fun RatingStep() {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.RATING)
        RatingStars(40.dp)
    }
}

/** TRUST step: the store rating badge. */
@Composable
fun TrustStep() {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.TRUST)
        CrownBadge()
    }
}

/** POTENTIAL step: the trophy with its stars. */
@Composable
fun PotentialStep() {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.POTENTIAL)
        TrophyContent()
    }
}

/** TIME_TO_GENERATE step: the plan picture drawn for the user's gender. */
@Composable
fun TimeToGenerateStep(gender: Gender) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.TIME_TO_GENERATE)
        GenderSelector(isFemale = gender == Gender.FEMALE)
    }
}

/**
 * TWO_MORE step: the user's weight against a traditional diet. isGain says the goal lies above
 * the current weight; the comparison drawn is the same for both.
 */
@Composable
fun TwoMoreStep(isGain: Boolean) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.TWO_MORE)
        WeightComparisonContent()
    }
}

/** REALISTIC step: the weight to lose or gain, in the chosen unit. */
@Composable
fun RealisticStep(differenceKg: Float, metric: MetricSystem) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.REALISTIC)
        Text(
            TimeUtils.formatWeightWithUnit(toUnit(abs(differenceKg), metric), metric, false),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
        )
    }
}

/**
 * SMART_REMINDER step: one row per reminder with its time and a switch. Each switch reports the
 * whole list with that reminder turned on or off.
 */
@Composable
fun SmartReminderStep(
    reminders: List<SmartReminderModel>,
    is24HourFormat: Boolean,
    onChanged: (List<SmartReminderModel>) -> Unit,
) {
    val context = LocalContext.current
    val current = remember { mutableStateOf(reminders) }
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        InfoStepHeader(StepViewEnum.SMART_REMINDER)
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            current.value.forEachIndexed { index, reminder ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(reminder.getTitle(context), style = MaterialTheme.typography.titleMedium)
                        Text(reminder.getHourMinuteText(is24HourFormat), style = MaterialTheme.typography.bodyMedium)
                    }
                    Switch(
                        checked = reminder.isEnabled,
                        onCheckedChange = { on ->
                            current.value = current.value.toMutableList().also { it[index] = reminder.copy(on = on) }
                            onChanged(current.value)
                        },
                    )
                }
            }
        }
    }
}
