/*
 * Builds the effect that emits OPEN_STEPS for settings, passing EXTRA_SECOND in both step
 * positions.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import kotlinx.coroutines.B_2

fun SettingsViewModel.openExtraSecondStepEffect(): suspend B_2.() -> Unit = {
    val step = StepViewEnum.EXTRA_SECOND
    actions.emit(SettingsScreenActions.OPEN_STEPS(StepViewPurpose.SETTINGS, step, step))
}
