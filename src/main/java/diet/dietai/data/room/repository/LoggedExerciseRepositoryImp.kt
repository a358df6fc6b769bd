package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoggedExerciseRepositoryImp(
    val loggedExerciseDao: LoggedExerciseDaoBase,
) {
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
