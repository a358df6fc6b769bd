package network.retry

import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.LocalDateTime

/** The user's logged meals. */
interface LoggedMealRepository {
    fun observeLoggedMeals(user: String): Flow<List<UserLoggedMeal>>

    fun observeLoggedMealsFiltered(user: String, loggedByAI: Boolean): Flow<List<UserLoggedMeal>>

    /**
     * [userId]'s daily consumption of [nutrient] from [fromYyyymmdd] on, each day against the
     * target of the profile in force that day ([profile] before any), live.
     */
    fun observeNutrientConsumption(
        profile: diet.dietai.domain.model.ProfileDataModel,
        nutrient: diet.dietai.core.common.enums.NutrientEnum,
        userId: String,
        fromYyyymmdd: String,
    ): Flow<List<diet.dietai.domain.model.UserConsumptionData>>

    /** As [observeLoggedMealsFiltered]. */
    fun observeLoggedMealEntries(user: String, loggedByAI: Boolean): Flow<List<UserLoggedMeal>> =
        observeLoggedMealsFiltered(user, loggedByAI)

    /** As [observeLoggedMeals]. */
    fun getLocalByUserId(user: String): Flow<List<UserLoggedMeal>> = observeLoggedMeals(user)

    /** One live meal of the user, or null. */
    suspend fun getLoggedMeal(user: String, randomId: String): UserLoggedMeal?

    /** Marks the meal deleted. */
    suspend fun deleteLoggedMeal(meal: UserLoggedMeal) = markDeleted(meal.randomId)

    /** Marks the meal [randomId] deleted (the tracker's DELETE_MEAL, RefreshFoodLogAction). */
    suspend fun markDeleted(randomId: String)

    /** Toggles the favourite flag of the meal [randomId] (what both UPDATE_FAV events call). */
    suspend fun toggleFavorite(randomId: String)

    suspend fun saveLoggedMeal(meal: UserLoggedMeal)

    suspend fun saveLoggedMeals(meals: List<UserLoggedMeal>)

    suspend fun updateLoggedMeal(meal: UserLoggedMeal) = saveLoggedMeal(meal)

    /** Saves the meals a sync brought in. */
    suspend fun notifyChanges(meals: List<UserLoggedMeal>) = saveLoggedMeals(meals)

    /** Logs [meal] for [userId] as a new, complete meal. */
    suspend fun upsertWhole(userId: String, date: LocalDateTime, meal: LoggedMeal)

    /** Keeps the macros a detection gave for the meal [randomId]. */
    suspend fun insertMacroNutrientsLog(randomId: String, nutrients: MacroNutrients)

    suspend fun getMacroNutrients(randomId: String): MacroNutrients?

    /** Meals changed after [time], deleted ones included, for the sync. */
    suspend fun getLoggedMealsSince(time: Long, user: String): List<UserLoggedMeal>

    /** The user's live meals dated within the day [yyyyMMdd], oldest logged first, re-read whenever they change. */
    fun observeLoggedMealsForDay(user: String, yyyyMMdd: String): Flow<List<UserLoggedMeal>> {
        val day = LocalDate.parse(yyyyMMdd, DateTimeFormatter.ofPattern("yyyyMMdd"))
        val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val end = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return observeLoggedMeals(user).map { meals ->
            meals.filter { it.data.date >= start && it.data.date < end }.sortedBy { it.creationTime }
        }
    }

    /** The user's live meals dated within the day [yyyyMMdd] (the day's food log). */
    suspend fun fetchFoodLog(userId: String, yyyyMMdd: String): List<UserLoggedMeal>
}
