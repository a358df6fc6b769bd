/*
 * Declares, as a sealed hierarchy, every input the exercise log screen can raise: picking or
 * adjusting an exercise, changing the date, saving logs, and handling the new-custom-exercise
 * dialog.
 */
package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import java.time.LocalDateTime

sealed class ExerciseLogScreenEvents {
  data class UPDATE_SELECTED(val selected: ExerciseModel): ExerciseLogScreenEvents()
  data class UPDATE_UNIT(val unit: ExerciseUpdateDialogData): ExerciseLogScreenEvents()
  data class UPDATE_DATE(val date: LocalDateTime): ExerciseLogScreenEvents()
  data object SAVE_LOGS: ExerciseLogScreenEvents()
  data object SHOW_NEW_EXERCISE: ExerciseLogScreenEvents()
  data object DISMISS_NEW_EXERCISE: ExerciseLogScreenEvents()
  /**
   * Carries the exercise with its level, duration in minutes and calorie figure as plain integers.
   */
  data class SAVE_NEW_EXERCISE(val exercise: ExerciseModel.CustomExerciseModel, val levelEnums: ExerciseLevelEnums, val minute: Int, val calorie: Int): ExerciseLogScreenEvents()
  /**
   * Holds only raw text, not a built exercise.
   */
  data class NEW_EXERCISE_FROM_TEXT(val description: String): ExerciseLogScreenEvents()
}
