/*
 * Captures a timestamp, a user and the image service, and on each invocation asks the DAO for that
 * user's meal logs since the timestamp.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LoggedMealDaoBase
import network.retry.ImageHandlerService

class GetLoggedMealsSinceLambda(private val loggedMealDao: LoggedMealDaoBase, private val time: Long, private val user: String, private val imageHandlerService: ImageHandlerService) {
    suspend operator fun invoke() = loggedMealDao.getLogsSince(time, user, imageHandlerService)
}
