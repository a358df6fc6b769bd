package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LoggedExerciseDaoBase

/** The user's exercises changed after [since], each with the profile of its day. */
internal suspend fun countLoggedExercisesByTimeChunk(userId: String, since: Long, dao: LoggedExerciseDaoBase) =
    dao.loadLoggedExercisesWithProfilesByTime(since, userId)
