/*
 * Implements the logged-meal repository by delegating to the meal DAO, the generic logs DAO and
 * small invokable helper classes, and passes the shared image handler service into the meal-list
 * reads and the entity mapping. Observers that return a Flow hand back the DAO's flow directly.
 * Every suspend read or write switches to the IO dispatcher first. Macro-nutrient totals are kept
 * apart from meal rows, as MEAL_META logs keyed by the meal's random id, and the insert and get
 * pair writes and reads them.
 */
package diet.dietai.data.room.repository

import android.os.SystemClock
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.dao.LoggedMealDaoBase
import diet.dietai.data.room.dao.LoggedMealDao_Impl
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserConsumptionData
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import network.retry.ImageHandlerService
import network.retry.LoggedMealRepository
import java.time.LocalDateTime

class MealRepositoryImp(
    val loggedMealDao: LoggedMealDaoBase,
    val imageHandlerService: ImageHandlerService,
    val logsRDao: LogsRDao
) : LoggedMealRepository {
    /**
     * Reaches the concrete LoggedMealDao_Impl, so this call works only when the injected DAO is
     * that class; with any other LoggedMealDaoBase the cast throws ClassCastException.
     */
    override fun observeNutrientConsumption(
        profile: ProfileDataModel,
        nutrient: NutrientEnum,
        userId: String,
        fromYyyymmdd: String,
    ): Flow<List<UserConsumptionData>> =
        (loggedMealDao as LoggedMealDao_Impl).observeNutrientConsumption(profile, nutrient, userId, fromYyyymmdd)

    override fun observeLoggedMeals(user: String): Flow<List<UserLoggedMeal>> =
        loggedMealDao.getLogListFlow(user = user, imageHandlerService = imageHandlerService)

    override fun observeLoggedMealsFiltered(user: String, loggedByAI: Boolean): Flow<List<UserLoggedMeal>> =
        loggedMealDao.getLogListFlowFiltered(user = user, loggedByAI = loggedByAI,
            imageHandlerService = imageHandlerService)

    /**
     * Looks the meal up by both user and random id, off the caller's thread.
     */
    override suspend fun getLoggedMeal(user: String, randomId: String) = withContext(Dispatchers.IO) {
        loggedMealDao.getLatestLoggedMeal(user = user, randomId = randomId,
            imageHandlerService = imageHandlerService)
    }

    /**
     * The helper gets this repository and the id, and runs entirely inside the IO context.
     */
    override suspend fun markDeleted(randomId: String) {
        withContext(Dispatchers.IO) { RefreshFoodLogAction(this@MealRepositoryImp, randomId).invoke() }
    }

    override suspend fun toggleFavorite(randomId: String) {
        withContext(Dispatchers.IO) {
            // Prefer the synced server time when available, otherwise the device clock
            val anchor = if (TimeUtils.syncedServerTime > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
                // Server time at sync plus the monotonic time elapsed since then. For example, a
                // sync at elapsed 10,000 ms with server time 1,000,000, read again at elapsed
                // 15,000, gives 1,005,000, and changes to the device clock do not affect it.
                SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime +
                    TimeUtils.syncedServerTime
            } else {
                // Used when either synced value is not positive; the local wall clock is then
                // converted to epoch millis.
                TimeUtils.toEpochMillis(LocalDateTime.now())
            }
            // The computed time goes to the DAO as the beforeDate cutoff, together with the meal's
            // random id.
            loggedMealDao.logCleared(randomId = randomId, beforeDate = anchor)
        }
    }

    override suspend fun saveLoggedMeal(meal: UserLoggedMeal) {
        withContext(Dispatchers.IO) {
            // Mapping also needs the image service and runs inside the IO context, before the
            // insert.
            val mapped = UserLoggedMealEntity.toEntity(userLoggedMeal = meal,
                imageHandlerService = imageHandlerService)
            loggedMealDao.insert(mapped)
        }
    }

    override suspend fun saveLoggedMeals(meals: List<UserLoggedMeal>) {
        withContext(Dispatchers.IO) {
            // All meals are mapped first and handed to the DAO in one saveAll call; an empty list
            // still reaches saveAll.
            val mapped = meals.map { UserLoggedMealEntity.toEntity(userLoggedMeal = it, imageHandlerService = imageHandlerService) }
            loggedMealDao.saveAll(mapped)
        }
    }

    /**
     * Wraps an already complete meal in a new record with a fresh UUID, so no existing row shares
     * its random id. Text and image stay null, the retry count starts at zero, and the record is
     * neither a favorite nor deleted.
     */
    override suspend fun upsertWhole(userId: String, date: LocalDateTime, meal: LoggedMeal) {
        saveLoggedMeal(
            UserLoggedMeal(
                randomId = AppUtils.randomUuid(),
                userId = userId,
                text = null,
                image = null,
                data = meal,
                retryCount = 0,
                dataComplete = true,
                isFavorite = false,
                isDeleted = false
            )
        )
    }

    /**
     * Writes the MEAL_META row that getMacroNutrients reads back for the same random id.
     */
    override suspend fun insertMacroNutrientsLog(randomId: String, nutrients: MacroNutrients) =
        withContext(Dispatchers.IO) { InsertMacroNutrientsLogLambda(logsRDao, randomId, nutrients).invoke() }

    /**
     * Returns null when the logs DAO finds no MEAL_META log for this id.
     */
    override suspend fun getMacroNutrients(randomId: String): MacroNutrients? =
        withContext(Dispatchers.IO) { GetMacroNutrientsLambda(logsRDao, randomId).invoke() }

    override suspend fun getLoggedMealsSince(time: Long, user: String): List<UserLoggedMeal> =
        withContext(Dispatchers.IO) { GetLoggedMealsSinceLambda(loggedMealDao, time, user, imageHandlerService).invoke() }

    /**
     * The day is passed to the DAO as a yyyyMMdd string, unchanged.
     */
    override suspend fun fetchFoodLog(userId: String, yyyyMMdd: String): List<UserLoggedMeal> =
        withContext(Dispatchers.IO) { loggedMealDao.getLogsForDay(userId, yyyyMMdd, imageHandlerService) }

    /**
     * This member is not part of the repository interface; it reads the user's whole meal list on
     * the IO dispatcher.
     */
    suspend fun getLoggedMeals(user: String): List<UserLoggedMeal> =
        withContext(Dispatchers.IO) { GetLoggedMealsLambda(loggedMealDao, user, imageHandlerService).invoke() }
}
