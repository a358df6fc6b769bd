/*
 * Holds one exercise entry as plain data: the exercise, its level, minutes, calories and whether
 * it is selected.
 */
package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel

data class ExerciseItemData(
    val exercise: ExerciseModel,
    val type: ExerciseLevelEnums,
    val minute: Int,
    val calorie: Double,
    val selected: Boolean,
)
