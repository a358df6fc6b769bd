/*
 * Defines yoga as a singleton exercise option with four separately labelled levels valued 2.5, 3,
 * 4 and 5, a 60-minute duration and muscle id 83.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object YogaExercise : ExerciseModel.ExerciseEnums(
    name = "yoga",
    titleRes = R.string.exercise_title_yoga,
    iconRes = R.drawable.ic_yoga,
    descriptionRes = R.string.exercise_description_yoga,
    levelLabelRes1 = R.string.exercise_level1_yoga,
    levelLabelRes2 = R.string.exercise_level2_yoga,
    levelLabelRes3 = R.string.exercise_level3_yoga,
    levelLabelRes4 = R.string.exercise_level4_yoga,
    levelValue1 = 2.5f,
    levelValue2 = 3f,
    levelValue3 = 4f,
    levelValue4 = 5f,
    durationMinutes = 60,
    muscleIds = setOf(83),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "YOGA"
}
