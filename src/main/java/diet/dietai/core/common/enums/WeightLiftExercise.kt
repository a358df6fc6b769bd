/*
 * Defines weight lifting as a singleton exercise option with four separately labelled levels
 * valued 3, 5, 6 and 8, a 45-minute duration and muscle ids 81 and 70.
 */
package diet.dietai.core.common.enums

import diet.dietai.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object WeightLiftExercise : ExerciseModel.ExerciseEnums(
    name = "weight_lift",
    titleRes = R.string.exercise_title_weight_lift,
    iconRes = R.drawable.ic_weightlifting,
    descriptionRes = R.string.exercise_description_weight_lift,
    levelLabelRes1 = R.string.exercise_level1_weight_lift,
    levelLabelRes2 = R.string.exercise_level2_weight_lift,
    levelLabelRes3 = R.string.exercise_level3_weight_lift,
    levelLabelRes4 = R.string.exercise_level4_weight_lift,
    levelValue1 = 3f,
    levelValue2 = 5f,
    levelValue3 = 6f,
    levelValue4 = 8f,
    durationMinutes = 45,
    muscleIds = setOf(81, 70),
) {
    /**
     * String conversion yields the name in upper case with its underscore kept, instead of the
     * default data object text.
     */
    override fun toString() = "WEIGHT_LIFT"
}
