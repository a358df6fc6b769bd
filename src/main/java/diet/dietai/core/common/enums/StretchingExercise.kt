/*
 * Defines stretching as a singleton exercise option with four separately labelled levels running
 * from 2.3 to 3.8 in even steps of 0.5, a 15-minute duration and muscle id 71.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object StretchingExercise : ExerciseModel.ExerciseEnums(
    name = "stretching",
    titleRes = R.string.exercise_title_stretching,
    iconRes = R.drawable.ic_stretching,
    descriptionRes = R.string.exercise_description_stretching,
    levelLabelRes1 = R.string.exercise_level1_stretching,
    levelLabelRes2 = R.string.exercise_level2_stretching,
    levelLabelRes3 = R.string.exercise_level3_stretching,
    levelLabelRes4 = R.string.exercise_level4_stretching,
    levelValue1 = 2.3f,
    levelValue2 = 2.8f,
    levelValue3 = 3.3f,
    levelValue4 = 3.8f,
    durationMinutes = 15,
    muscleIds = setOf(71),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "STRETCHING"
}
