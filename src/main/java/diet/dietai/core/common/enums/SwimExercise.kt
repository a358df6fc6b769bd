/*
 * Defines swimming, named "swim", as a singleton exercise option with four separately labelled
 * levels valued 6, 8, 9.8 and 11, a 45-minute duration and muscle ids 73 and 74.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object SwimExercise : ExerciseModel.ExerciseEnums(
    name = "swim",
    titleRes = R.string.exercise_title_swim,
    iconRes = R.drawable.ic_swim,
    descriptionRes = R.string.exercise_description_swim,
    levelLabelRes1 = R.string.exercise_level1_swim,
    levelLabelRes2 = R.string.exercise_level2_swim,
    levelLabelRes3 = R.string.exercise_level3_swim,
    levelLabelRes4 = R.string.exercise_level4_swim,
    levelValue1 = 6f,
    levelValue2 = 8f,
    levelValue3 = 9.8f,
    levelValue4 = 11f,
    durationMinutes = 45,
    muscleIds = setOf(73, 74),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "SWIM"
}
