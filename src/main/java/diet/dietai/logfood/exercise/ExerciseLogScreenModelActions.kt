/*
 * Declares a single action signalling that exercises were logged.
 */
package diet.dietai.logfood.exercise

import app.state.Action

sealed class ExerciseLogScreenModelActions: Action() {
  data object EXERCISES_LOGGED: ExerciseLogScreenModelActions()
}
