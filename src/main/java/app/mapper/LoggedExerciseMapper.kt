/*
 * Builds the Room row for a logged exercise from its domain model, copying the fields one-for-one.
 */
package app.mapper

import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.domain.model.UserLoggedExerciseModel

object LoggedExerciseMapper {

    /**
     * calorieField feeds the calorie column, and every other field keeps its name on both sides.
     */
    @JvmStatic
    fun toEntity(meal: UserLoggedExerciseModel): UserLoggedExerciseEntity {
        return UserLoggedExerciseEntity(
            randomId = meal.randomId,
            userId = meal.userId,
            date = meal.date,
            exerciseId = meal.exerciseId,
            exerciseLevel = meal.exerciseLevel,
            minutes = meal.minutes,
            calorie = meal.calorieField,
            isDeleted = meal.isDeleted,
            creationTime = meal.creationTime,
            updateTime = meal.updateTime
        )
    }

}
