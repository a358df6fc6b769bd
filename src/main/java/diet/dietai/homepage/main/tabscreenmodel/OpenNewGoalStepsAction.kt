package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one NEW_GOAL OPEN_STEPS action, passing WEIGHT and SPEED as step arguments.
 */
suspend fun openNewGoalSteps(actions: FlowCollector<AccountTabScreenActions>) {
    actions.emit(AccountTabScreenActions.OPEN_STEPS(StepViewPurpose.NEW_GOAL, StepViewEnum.WEIGHT, StepViewEnum.SPEED))
}

/** The account tab's goal edit: emits the NEW_GOAL OPEN_STEPS action through the model's actions. */
class OpenNewGoalStepsAction(private val model: AccountTabScreenModel) {
    suspend fun run() = openNewGoalSteps(model.actions)
}
