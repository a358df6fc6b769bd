/*
 * Emits an OPEN_STEPS action with SETTINGS purpose whose start and step to reach are both NAME;
 * emit suspends until the action flow's collectors receive it.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

class SettingsOpenNameStep(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(
            SettingsScreenActions.OPEN_STEPS(
                purpose = StepViewPurpose.SETTINGS,
                startingPos = StepViewEnum.NAME,
                stepToReach = StepViewEnum.NAME
            )
        )
    }
}
