/*
 * A suspend extension on LoggedExerciseRepository that runs the DAO's by-time
 * exercise-with-profiles load on Dispatchers.IO.
 */
package diet.dietai.data.room.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoggedExerciseRepository.loadLoggedExercisesWithProfilesByTime(time: Long, user: String) =
    withContext(Dispatchers.IO) {
        dao.loadLoggedExercisesWithProfilesByTime(time, user)
    }
