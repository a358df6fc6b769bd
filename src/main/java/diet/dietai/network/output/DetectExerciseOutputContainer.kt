package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.AppUtils

@Keep
data class DetectExerciseOutputContainer(val detectedExercise: DetectExerciseOutput) : BaseOutput() {
    /**
     * Each call draws a fresh random id, so converting the same output twice gives two distinct
     * exercises. The result belongs to userId and starts not deleted.
     */
    fun toCustomExerciseModel(userId: String): ExerciseModel.CustomExerciseModel = ExerciseModel.CustomExerciseModel(
        userId = userId,
        randomId = AppUtils.randomUuid(),
        name = detectedExercise.name,
        explanation = detectedExercise.explanation,
        explanationLow = detectedExercise.explanationLow,
        explanationModerate = detectedExercise.explanationModerate,
        explanationHigh = detectedExercise.explanationHigh,
        explanationVeryHigh = detectedExercise.explanationVeryHigh,
        metLow = detectedExercise.metLow,
        metModerate = detectedExercise.metModerate,
        metHigh = detectedExercise.metHigh,
        metVeryHigh = detectedExercise.metVeryHigh,
        defaultMinutes = detectedExercise.defaultMinutes,
        isDeleted = false,
    )
}
