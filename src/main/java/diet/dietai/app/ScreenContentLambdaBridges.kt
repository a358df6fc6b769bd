package diet.dietai.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import androidx.compose.ui.Modifier
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.ui.base.SegmentedButtonColors
import diet.dietai.feature.steps.components.StepLayouts

/*
 * ScreenContentLambda's bodies call these composables as compiled code does, with the composer
 * and the change flags of their arguments; each hands on to the composable itself.
 */

/** The segment's text colour for [selected]. */
internal fun SegmentedButtonColors.textColor(selected: Boolean, composer: Composer, changed: Int): State<Color> {
    // A composable lambda with a result is a plain function of its arguments, composer and flags.
    val body: (SegmentedButtonColors, Boolean, Composer, Int) -> State<Color> = handOn(textColorBridge)
    return body(this, selected, composer, 0)
}

/** An unchecked cast (no arity check): the compiled form of a composable lambda. */
@Suppress("UNCHECKED_CAST")
private fun <T> handOn(value: Any): T = value as T

private val textColorBridge: @Composable (SegmentedButtonColors, Boolean) -> State<Color> =
    { colors, selected -> colors.textColor(selected) }

internal fun showRefetchDialog(
    visible: Boolean, title: String?, onDismissRequest: () -> Unit, onRefetch: () -> Unit,
    composer: Composer, changed: Int,
) {
    (refetchBridge as ComposableLambda).invoke(visible, title, onDismissRequest, onRefetch, composer, changed)
}

private val refetchBridge: @Composable (Boolean, String?, () -> Unit, () -> Unit) -> Unit =
    { visible, title, onDismiss, onRefetch ->
        diet.dietai.core.ui.dialogs.showRefetchDialog(visible, title, onDismiss, onRefetch)
    }

internal fun showMealTypeDialog(
    visible: Boolean, currentMeal: MealTypeEnum, onDismissRequest: () -> Unit, onSelected: (MealTypeEnum) -> Unit,
    composer: Composer, changed: Int,
) {
    (mealTypeBridge as ComposableLambda).invoke(visible, currentMeal, onDismissRequest, onSelected, composer, changed)
}

private val mealTypeBridge: @Composable (Boolean, MealTypeEnum, () -> Unit, (MealTypeEnum) -> Unit) -> Unit =
    { visible, meal, onDismiss, onSelected ->
        diet.dietai.core.ui.dialogs.showMealTypeDialog(visible, meal, onDismiss, onSelected)
    }

internal fun showMetricSystemDialog(
    visible: Boolean, currentMetric: MetricSystem, onDismissRequest: () -> Unit, onSelected: (MetricSystem) -> Unit,
    composer: Composer, changed: Int,
) {
    (metricBridge as ComposableLambda).invoke(visible, currentMetric, onDismissRequest, onSelected, composer, changed)
}

private val metricBridge: @Composable (Boolean, MetricSystem, () -> Unit, (MetricSystem) -> Unit) -> Unit =
    { visible, metric, onDismiss, onSelected ->
        diet.dietai.core.ui.dialogs.showMetricSystemDialog(visible, metric, onDismiss, onSelected)
    }

/** The onboarding's gender choice (the steps' GenderOption), as StepLayouts' member. */
internal fun StepLayouts.GenderOption(
    modifier: Modifier, gender: Gender, selected: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int,
) {
    (genderOptionBridge as ComposableLambda).invoke(modifier, gender, selected, onClick, composer, changed)
}

private val genderOptionBridge: @Composable (Modifier, Gender, Boolean, () -> Unit) -> Unit =
    { modifier, gender, selected, onClick ->
        diet.dietai.feature.steps.components.GenderOption(modifier, gender, selected, onClick)
    }
