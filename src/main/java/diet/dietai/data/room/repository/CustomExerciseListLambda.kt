/*
 * Maps stored custom exercises to exercise models and appends all built-in instances after them,
 * so an empty list yields only the built-ins.
 */
package diet.dietai.data.room.repository

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.data.room.tables.UserCustomExerciseEntity

class CustomExerciseListLambda(
    private val `this$0`: CustomExerciseRepository,
) {
    suspend operator fun invoke(list: List<UserCustomExerciseEntity>): List<ExerciseModel> {
        return list.map { entity -> entity.toCustomExerciseModel() } +
            ExerciseModel.ExerciseEnums.instances
    }
}
