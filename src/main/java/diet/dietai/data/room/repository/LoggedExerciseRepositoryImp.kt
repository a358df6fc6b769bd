package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class LoggedExerciseRepositoryImp(
    val loggedExerciseDao: LoggedExerciseDaoBase,
) {
    val dao: LoggedExerciseDaoBase get() = loggedExerciseDao

    /** Exercises changed after [time], deleted ones included, for the sync. */
    suspend fun getLoggedExercisesSince(time: Long, user: String) = loadLoggedExercisesByTime(time, user)

    /** The user's live exercises, re-read whenever they change. */
    fun getByUserId(userId: String) =
        loggedExerciseDao.observeUserExercises(userId).map { list -> list.map { it.toLoggedExercise(null) } }

    /** As [getByUserId], each with no stored profile: readers fall back to the current one. */
    fun observeLoggedExercisesWithProfile(userId: String) =
        getByUserId(userId).map { list -> list.map { UserLoggedExerciseWithProfileModel(it, null) } }

    suspend fun fetchExercises(
        userId: String,
        since: Long,
    ) = withContext(Dispatchers.IO) {
        countLoggedExercisesByTimeChunk(
            userId,
            since,
            loggedExerciseDao,
        )
    }

    /** Writes the logged exercises, new and changed, in one insert. */
    suspend fun insertLoggedExercises(list: List<diet.dietai.domain.model.UserLoggedExerciseModel>) =
        InsertLoggedExercisesAction(this, list)()
}
