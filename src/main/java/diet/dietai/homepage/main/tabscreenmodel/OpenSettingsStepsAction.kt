package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one SETTINGS OPEN_STEPS action, passing NAME for both step arguments.
 */
suspend fun openSettingsSteps(actions: FlowCollector<AccountTabScreenActions>) {
    actions.emit(AccountTabScreenActions.OPEN_STEPS(StepViewPurpose.SETTINGS, StepViewEnum.NAME, StepViewEnum.NAME))
}

/** The account tab's name edit: emits the SETTINGS OPEN_STEPS action through the model's actions. */
class OpenSettingsStepsAction(private val model: AccountTabScreenModel) {
    suspend fun run() = openSettingsSteps(model.actions)
}
