@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // the legacy text field's state and selection manager are internal to foundation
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
 * screen, with no sign-in just completed. Kind 1 (the legacy text field's writeable observer, CoreTextField, as
 * H_2 runs it): while the field is writeable and focused an input session starts, otherwise it ends ([screen] is
 * the LegacyTextFieldState, [navigator] the TextInputService, [dietResultScreen] the TextFieldSelectionManager,
 * [homeScreen] the ImeOptions).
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
            1 -> {
                val state = screen as androidx.compose.foundation.text.LegacyTextFieldState
                val manager = dietResultScreen as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                if (value as Boolean && state.hasFocus) {
                    androidx.compose.foundation.text.Y_2.startInputSession(navigator as androidx.compose.ui.text.input.TextInputService,
                        state, manager.value, homeScreen as androidx.compose.ui.text.input.ImeOptions, manager.offsetMapping)
                } else {
                    androidx.compose.foundation.text.Y_2.p(state)
                }
            }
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
