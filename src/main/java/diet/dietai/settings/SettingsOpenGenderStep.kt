/*
 * Emits an OPEN_STEPS action with SETTINGS purpose whose start and step to reach are both GENDER;
 * suspends until the action flow's collectors take it.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

class SettingsOpenGenderStep(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(
        SettingsScreenActions.OPEN_STEPS(
            purpose = StepViewPurpose.SETTINGS,
            startingPos = StepViewEnum.GENDER,
            stepToReach = StepViewEnum.GENDER
        )
    )
    }
}
