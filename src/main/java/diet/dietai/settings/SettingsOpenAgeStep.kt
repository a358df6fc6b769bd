/*
 * Emits an OPEN_STEPS action with SETTINGS purpose, starting at AGE with AGE also as the step to
 * reach; emit suspends until collectors receive it.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

class SettingsOpenAgeStep(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(
            SettingsScreenActions.OPEN_STEPS(
                purpose = StepViewPurpose.SETTINGS,
                startingPos = StepViewEnum.AGE,
                stepToReach = StepViewEnum.AGE
            )
        )
    }
}
