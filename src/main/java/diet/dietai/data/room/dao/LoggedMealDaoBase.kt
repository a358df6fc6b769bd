package diet.dietai.data.room.dao

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.Flow
import network.retry.ImageHandlerService
import java.time.LocalDateTime

/**
 * Room DAO over UserLoggedMealEntity (the meals the user logged); LoggedMealDao_Impl is its
 * generated implementation. Reads hand back domain meals whose images resolve through the
 * [ImageHandlerService].
 */
abstract class LoggedMealDaoBase {
    /** The user's live meals, newest date first, re-read whenever the table changes. */
    abstract fun getLogListFlow(user: String, imageHandlerService: ImageHandlerService): Flow<List<UserLoggedMeal>>

    /** As [getLogListFlow], only the meals logged (or not) through detection: by photo or text. */
    abstract fun getLogListFlowFiltered(
        user: String,
        loggedByAI: Boolean,
        imageHandlerService: ImageHandlerService
    ): Flow<List<UserLoggedMeal>>

    abstract suspend fun getLogList(user: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal>

    /** Meals changed after [time], deleted ones included, for the sync. */
    abstract suspend fun getLogsSince(time: Long, user: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal>

    /** The user's live meals dated within the day [day] (yyyyMMdd). */
    abstract suspend fun getLogsForDay(userId: String, day: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal>

    /** One live meal of the user, or null. */
    abstract suspend fun getLatestLoggedMeal(user: String, randomId: String, imageHandlerService: ImageHandlerService): UserLoggedMeal?

    /** Toggles the meal's favourite flag, stamped [beforeDate]. */
    abstract suspend fun logCleared(randomId: String, beforeDate: Long)

    /** Runs one of the keyed updates (0 exercise deleted, 1 favourite toggled, 2 meal deleted) stamped [lastUpdatedMillis]. */
    abstract suspend fun setDirty(randomId: String, action: Int, lastUpdatedMillis: Long)

    abstract suspend fun insert(entity: UserLoggedMealEntity)

    abstract suspend fun saveAll(entities: List<UserLoggedMealEntity>)

    /** Logs the meal [randomId] again as a new meal, of [mealType] on [date]. */
    abstract suspend fun copyLoggedMeal(randomId: String?, mealType: MealTypeEnum?, date: LocalDateTime?): Any?
}
