package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import app.state.Action

sealed class SettingsScreenActions : Action() {
    /**
     * endStep defaults to null, and the collector stores it unchanged, including null.
     */
    data class OPEN_STEPS(val stepViewPurpose: StepViewPurpose, val step: StepViewEnum, val endStep: StepViewEnum? = null) : SettingsScreenActions()

    data object SIGN_IN : SettingsScreenActions()

    data object SIGN_OUT : SettingsScreenActions()

    data object DELETE : SettingsScreenActions()
}
