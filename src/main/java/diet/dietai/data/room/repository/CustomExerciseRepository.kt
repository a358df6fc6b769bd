/*
 * Wraps CustomExerciseDao so callers get ExerciseModel.CustomExerciseModel values instead of
 * entities. Inserts convert the model with UserCustomExerciseEntity.toEntity, and reads convert
 * each row with toCustomExerciseModel. Suspend methods switch to Dispatchers.IO before calling the
 * DAO. Observation returns the DAO's flow mapped with mapLatest, so a new emission cancels any
 * mapping still running for the previous list. The remaining methods are aliases that forward to
 * insert, fetchUserExercises, getExercisesSince or observeUserExercises.
 */
package diet.dietai.data.room.repository

import contracts.ICustomExerciseRepository
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class CustomExerciseRepository(val customExerciseDao: CustomExerciseDao) : ICustomExerciseRepository {

    suspend fun insert(exerciseModel: ExerciseModel.CustomExerciseModel) {
        withContext(Dispatchers.IO) {
            customExerciseDao.insert(UserCustomExerciseEntity.toEntity(exerciseModel))
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeUserExercises(userId: String) =
        customExerciseDao.observeUserExercises(userId)
            .mapLatest { list ->
                list.map { it.toCustomExerciseModel() }
            }

    // The user's own exercises come first, followed by the built-in ones.
    suspend fun fetchUserExercises(userId: String) = withContext(Dispatchers.IO) {
        val baseExercises = customExerciseDao.fetchUserExercises(userId)
            .map { it.toCustomExerciseModel() }

        // The plus operator builds a new list, so when the user has no rows the result holds only
        // the built-in instances.
        baseExercises + ExerciseModel.ExerciseEnums.instances
    }

    suspend fun getExercisesSince(time: Long, user: String) = withContext(Dispatchers.IO) {
        customExerciseDao.getExercisesSince(time, user)
            .map { it.toCustomExerciseModel() }
    }

    /** As [getExercisesSince], for the sync. */
    suspend fun getCustomExercisesSince(time: Long, user: String) = getExercisesSince(time, user)

    /**
     * Same as insert, which does the entity conversion.
     */
    suspend fun insertCustomExercise(exerciseModel: ExerciseModel.CustomExerciseModel) = insert(exerciseModel)

    /** The user's exercises and the built-in ones ([fetchUserExercises]), to match logged exercises by id. */
    suspend fun getCustomExercises(userId: String) = fetchUserExercises(userId)

    /** As [observeUserExercises]. */
    fun getAllByUserId(userId: String) = observeUserExercises(userId)

    /** As [observeUserExercises]. */
    fun getAll(userId: String) = observeUserExercises(userId)

    /** As [observeUserExercises]. */
    fun observeCustomExercises(userId: String) = observeUserExercises(userId)
}
