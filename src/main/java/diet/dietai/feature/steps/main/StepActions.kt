/*
 * Closed Action hierarchy whose only action is END_STEPS.
 */
package diet.dietai.feature.steps.main

import app.state.Action

sealed class StepActions : Action() {
    data object END_STEPS : StepActions()
}
