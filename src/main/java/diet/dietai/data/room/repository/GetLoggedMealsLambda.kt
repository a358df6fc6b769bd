/*
 * Wraps one read of a user's logged meals through the DAO as a suspend invokable, with the user
 * and image service fixed when it is constructed.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LoggedMealDaoBase
import network.retry.ImageHandlerService

class GetLoggedMealsLambda(private val loggedMealDao: LoggedMealDaoBase, private val user: String, private val imageHandlerService: ImageHandlerService) {
    suspend operator fun invoke() = loggedMealDao.getLogList(user, imageHandlerService)
}
