/*
 * Defines soccer as a singleton exercise option with four separately labelled levels valued 7, 8,
 * 10 and 12, a 60-minute duration and muscle id 64.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object SoccerExercise : ExerciseModel.ExerciseEnums(
    name = "soccer",
    titleRes = R.string.exercise_title_soccer,
    iconRes = R.drawable.ic_soccer,
    descriptionRes = R.string.exercise_description_soccer,
    levelLabelRes1 = R.string.exercise_level1_soccer,
    levelLabelRes2 = R.string.exercise_level2_soccer,
    levelLabelRes3 = R.string.exercise_level3_soccer,
    levelLabelRes4 = R.string.exercise_level4_soccer,
    levelValue1 = 7f,
    levelValue2 = 8f,
    levelValue3 = 10f,
    levelValue4 = 12f,
    durationMinutes = 60,
    muscleIds = setOf(64),
) {
    /**
     * String conversion yields the upper-case name instead of the default data object text.
     */
    override fun toString() = "SOCCER"
}
