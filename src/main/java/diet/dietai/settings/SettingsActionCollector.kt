/*
 * Handles settings screen actions collected from a flow. OPEN_STEPS writes a Triple into shared
 * Compose state and then shows the steps view, while SIGN_IN, SIGN_OUT and DELETE each call the
 * auth model.
 */
package diet.dietai.settings

import androidx.compose.runtime.MutableState
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.ui.auth.AuthScreenModel
import kotlinx.coroutines.flow.FlowCollector

class SettingsActionCollector(
    private val authHandler: AuthScreenModel,
    private val stepsState: MutableState<Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>?>,
    private val stepsVisible: MutableState<Boolean>
): FlowCollector<SettingsScreenActions> {
    override suspend fun emit(value: SettingsScreenActions) {
        // The when covers a sealed class, so Kotlin requires a branch here for any action added to
        // SettingsScreenActions.
        when (value) {
            is SettingsScreenActions.OPEN_STEPS -> {
                // The triple is set before the view is made visible, so the steps view reads this
                // purpose and these steps when it appears. The third value may be null.
                stepsState.value = Triple(
                    value.stepViewPurpose,
                    value.step,
                    value.endStep
                )
                stepsVisible.value = true
            }
            SettingsScreenActions.SIGN_IN -> {
                authHandler.startSignIn()
            }
            SettingsScreenActions.SIGN_OUT -> {
                authHandler.logOutUser()
            }
            SettingsScreenActions.DELETE -> {
                authHandler.requestDeleteAccount(true)
            }
        }
    }
}

/** The auth model's sign-out under the name this collector calls it by. */
private fun AuthScreenModel.logOutUser() = signOut()
