/*
 * Dialog values that UPDATE_UNIT copies onto the exercise item with the same id.
 */
package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseLevelEnums

data class ExerciseUpdateDialogData(
    val id: String,
    val levelEnums: ExerciseLevelEnums,
    val minutes: Int,
    val calorie: Double,
)
