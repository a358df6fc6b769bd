/*
 * Emits an OPEN_STEPS action with SETTINGS purpose, starting at HEIGHT with HEIGHT also as the
 * step to reach; emit suspends until collectors receive it.
 */
package diet.dietai.settings

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

class SettingsOpenHeightStep(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(
            SettingsScreenActions.OPEN_STEPS(
                purpose = StepViewPurpose.SETTINGS,
                startingPos = StepViewEnum.HEIGHT,
                stepToReach = StepViewEnum.HEIGHT
            )
        )
    }
}
