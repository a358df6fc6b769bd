/*
 * Defines walking as a singleton exercise option with four separately labelled levels valued 2.5,
 * 3.5, 4.5 and 5, a 45-minute duration and muscle id 79.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object WalkingExercise : ExerciseModel.ExerciseEnums(
    name = "walking",
    titleRes = R.string.exercise_title_walking,
    iconRes = R.drawable.ic_walking,
    descriptionRes = R.string.exercise_description_walking,
    levelLabelRes1 = R.string.exercise_level1_walking,
    levelLabelRes2 = R.string.exercise_level2_walking,
    levelLabelRes3 = R.string.exercise_level3_walking,
    levelLabelRes4 = R.string.exercise_level4_walking,
    levelValue1 = 2.5f,
    levelValue2 = 3.5f,
    levelValue3 = 4.5f,
    levelValue4 = 5f,
    durationMinutes = 45,
    muscleIds = setOf(79),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "WALKING"
}
