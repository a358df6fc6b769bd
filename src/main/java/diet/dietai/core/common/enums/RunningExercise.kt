/*
 * Defines running as a singleton exercise option with four levels that share one effort label,
 * values rising from 7 to 12.3, a 30-minute duration and muscle ids 56 and 57.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object RunningExercise : ExerciseModel.ExerciseEnums(
    name = "running",
    titleRes = R.string.exercise_title_running,
    iconRes = R.drawable.ic_running,
    descriptionRes = R.string.exercise_description_running,
    levelLabelRes1 = R.string.exercise_label_effort,
    levelLabelRes2 = R.string.exercise_label_effort,
    levelLabelRes3 = R.string.exercise_label_effort,
    levelLabelRes4 = R.string.exercise_label_effort,
    levelValue1 = 7f,
    levelValue2 = 9.8f,
    levelValue3 = 11f,
    levelValue4 = 12.3f,
    durationMinutes = 30,
    muscleIds = setOf(56, 57),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "RUNNING"
}
