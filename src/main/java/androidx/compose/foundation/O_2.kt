package androidx.compose.foundation

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.feature.steps.main.StepNavigationHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector R8 merged across the app, its job chosen by [kind]. Kind 2 (the steps flow,
 * DietResultCollector): each step event of StepsScreenModel.stepEventsReadOnly leaves the steps the
 * way StepMainScreen's own close-event collector does, by its purpose, to the diet-result or home
 * screen, with no sign-in just completed.
 */
class O_2(
    private val screen: Any?,
    private val navigator: Any?,
    private val dietResultScreen: Any?,
    private val homeScreen: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> StepNavigationHelper.navigateAfterStepView(
                (screen as StepMainScreen).stepViewPurpose,
                navigator as Navigator,
                dietResultScreen as Screen,
                homeScreen as Screen,
                false,
            )
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
