/*
 * Converts each exercise model to its table entity and writes the whole list in one DAO call.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.domain.model.UserLoggedExerciseModel

class InsertLoggedExercisesAction(
    private val repo: LoggedExerciseRepositoryImp,
    private val meal: List<UserLoggedExerciseModel>,
) {
    suspend operator fun invoke() {
        repo.loggedExerciseDao.insertLoggedExercises(
            meal.map {
                // Makes one entity per model, in list order.
                UserLoggedExerciseEntity.toEntity(it)
            },
        )
    }
}
