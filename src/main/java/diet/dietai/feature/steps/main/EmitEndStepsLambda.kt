/*
 * Emits END_STEPS into the steps screen model's stepEvents flow, suspending until emit returns.
 */
package diet.dietai.feature.steps.main

class EmitEndStepsLambda(private val stepsScreenModel: StepsScreenModel) {
    suspend fun emitEndSteps() {
        stepsScreenModel.stepEvents.emit(StepActions.END_STEPS)
    }
}
