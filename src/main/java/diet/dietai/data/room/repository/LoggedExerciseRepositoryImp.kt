package diet.dietai.data.room.repository

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.domain.model.UserLoggedExerciseModel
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

    /** Exercises of [user] changed after [time], deleted ones included, each with the profile of its day. */
    suspend fun getLoggedExercisesSince(user: String, time: Long) = withContext(Dispatchers.IO) {
        loggedExerciseDao.loadLoggedExercisesWithProfilesByTime(time, user)
    }

    /** Saves the exercises (InsertLoggedExercisesAction). */
    suspend fun insertLoggedExercises(list: List<UserLoggedExerciseModel>) = withContext(Dispatchers.IO) {
        InsertLoggedExercisesAction(this@LoggedExerciseRepositoryImp, list).invoke()
    }

    /** [insertLoggedExercises], as the Health Connect import calls it. */
    suspend fun inedLoggedExercise(list: List<UserLoggedExerciseModel>) = insertLoggedExercises(list)

    /** Marks the exercise [randomId] deleted (its Health Connect record was deleted), stamped now. */
    suspend fun deleteByClientId(randomId: String) = withContext(Dispatchers.IO) {
        loggedExerciseDao.setUpdateTime(randomId, TimeUtils.nowEpochMillis())
    }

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
}
