/*
 * Lists the actions the settings screen can emit. OPEN_STEPS carries a purpose, a starting step
 * and an optional target step, and the other three carry no data.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import app.state.Action

sealed class SettingsScreenActions : Action() {
    /**
     * stepToReach defaults to null, so callers that need no target step can leave it out.
     */
    data class OPEN_STEPS(val purpose: StepViewPurpose, val startingPos: StepViewEnum, val stepToReach: StepViewEnum? = null) : SettingsScreenActions() {
        /** The same values under the names the steps screen's params use. */
        val stepViewPurpose: StepViewPurpose get() = purpose
        val step: StepViewEnum get() = startingPos
        val endStep: StepViewEnum? get() = stepToReach
    }

    data object SIGN_IN : SettingsScreenActions()

    data object SIGN_OUT : SettingsScreenActions()

    data object DELETE : SettingsScreenActions()
}
