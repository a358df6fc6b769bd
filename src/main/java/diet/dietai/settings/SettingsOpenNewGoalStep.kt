/*
 * Emits an OPEN_STEPS action with NEW_GOAL purpose that starts at WEIGHT and reaches SPEED, so
 * unlike the single-step edits its start and target differ.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

class SettingsOpenNewGoalStep(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(
            SettingsScreenActions.OPEN_STEPS(
                purpose = StepViewPurpose.NEW_GOAL,
                startingPos = StepViewEnum.WEIGHT,
                stepToReach = StepViewEnum.SPEED
            )
        )
    }
}
