/*
 * Defines tennis as a singleton exercise option with four separately labelled levels valued 5, 7,
 * 8 and 9, a 60-minute duration and muscle id 76.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object TennisExercise : ExerciseModel.ExerciseEnums(
    name = "tennis",
    titleRes = R.string.exercise_title_tennis,
    iconRes = R.drawable.ic_tennis,
    descriptionRes = R.string.exercise_description_tennis,
    levelLabelRes1 = R.string.exercise_level1_tennis,
    levelLabelRes2 = R.string.exercise_level2_tennis,
    levelLabelRes3 = R.string.exercise_level3_tennis,
    levelLabelRes4 = R.string.exercise_level4_tennis,
    levelValue1 = 5f,
    levelValue2 = 7f,
    levelValue3 = 8f,
    levelValue4 = 9f,
    durationMinutes = 60,
    muscleIds = setOf(76),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "TENNIS"
}
