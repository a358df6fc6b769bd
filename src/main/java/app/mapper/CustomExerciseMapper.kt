/*
 * Converts a custom exercise domain model into its Room table row by copying each field straight
 * across, with no checks or defaults added.
 */
package app.mapper

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.data.room.tables.UserCustomExerciseEntity

object CustomExerciseMapper {

    /**
     * Some names differ between the two sides: name becomes title, explanation becomes
     * description, and the Moderate level feeds the Medium columns for both text and MET values.
     */
    @JvmStatic
    fun toEntity(model: ExerciseModel.CustomExerciseModel): UserCustomExerciseEntity =
        UserCustomExerciseEntity(
            userId = model.userId,
            isDeleted = model.isDeleted,
            randomId = model.randomId,
            title = model.name,
            description = model.explanation,
            descriptionLow = model.explanationLow,
            descriptionMedium = model.explanationModerate,
            descriptionHigh = model.explanationHigh,
            descriptionVeryHigh = model.explanationVeryHigh,
            metLow = model.metLow,
            metMedium = model.metModerate,
            metHigh = model.metHigh,
            metVeryHigh = model.metVeryHigh,
            defaultTimeMin = model.defaultMinutes,
            creationTime = model.creationTime,
            updateTime = model.updateTime

        )

}
