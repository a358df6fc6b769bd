/*
 * Reads and writes a user's logged meals in Room. Protected query methods return raw entities, and
 * public wrappers convert each entity to a domain meal with the caller's timeZone. Every query is
 * scoped to one userId. copyLoggedMeal reads the user's latest meal by date and upserts a copy of
 * it under a new id.
 */
package diet.dietai.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import network.retry.ImageHandlerService as TimeZone
import java.time.LocalDateTime

@Dao
abstract class LoggedMealDao {
    @Query("SELECT * FROM UserLoggedMealEntity WHERE userId = :userId AND isDeleted = 0 AND creationTime >= :since")
    protected abstract suspend fun getLogEntitiesSince(since: Long, userId: String): List<UserLoggedMealEntity>

    /**
     * since is compared against creationTime, not the meal date, so this selects meals logged at
     * or after that instant.
     */
    suspend fun getLogsSince(since: Long, userId: String, timeZone: TimeZone): List<UserLoggedMeal> {
        return getLogEntitiesSince(since, userId).map { it.toLoggedMeal(timeZone) }
    }

    @Query(
        "SELECT * FROM UserLoggedMealEntity WHERE userId = :userId AND date >= :startOfDay AND date < :endOfDay AND isDeleted = 0 ORDER BY date ASC"
    )
    protected abstract suspend fun getLogsBetween(
        userId: String,
        startOfDay: Long,
        endOfDay: Long
    ): List<UserLoggedMealEntity>

    suspend fun getLogsForDay(
        userId: String,
        date: String,
        timeZone: TimeZone
    ): List<UserLoggedMeal> {
        // The day runs from midnight of the given date up to the next midnight.
        val startOfDay = TimeUtils.toEpochMillis(TimeUtils.parseDateTime(date).toLocalDate().atStartOfDay())
        // The range is half-open: endOfDay is the next midnight, so a day may be 23, 24 or 25
        // hours long, and that instant is excluded.
        val endOfDay = TimeUtils.toEpochMillis(TimeUtils.parseDateTime(date).toLocalDate().plusDays(1).atStartOfDay())
        // Entities are mapped in the query's order, by meal date ascending.
        return getLogsBetween(userId, startOfDay, endOfDay).map { it.toLoggedMeal(timeZone) }
    }

    /**
     * Unlike the other lookups, this query does not filter on isDeleted, so a deleted meal is
     * still returned.
     */
    @Query("SELECT * FROM UserLoggedMealEntity WHERE userId = :userId AND randomId = :mealId")
    protected abstract suspend fun getLoggedMealEntity(userId: String, mealId: String): UserLoggedMealEntity?

    suspend fun getLoggedMeal(userId: String, mealId: String, timeZone: TimeZone): UserLoggedMeal? {
        return getLoggedMealEntity(userId, mealId)?.toLoggedMeal(timeZone)
    }

    /**
     * The most recently updated meals come first.
     */
    @Query("SELECT * FROM UserLoggedMealEntity WHERE userId = :userId AND isDeleted = 0 ORDER BY updateTime DESC")
    protected abstract suspend fun getLogEntities(userId: String): List<UserLoggedMealEntity>

    suspend fun getLogs(userId: String, timeZone: TimeZone): List<UserLoggedMeal> {
        return getLogEntities(userId).map { it.toLoggedMeal(timeZone) }
    }

    @Upsert
    abstract suspend fun upsert(vararg entities: UserLoggedMealEntity)

    suspend fun copyLoggedMeal(
        userId: String,
        mealType: MealTypeEnum?,
        date: LocalDateTime?
    ) {
        // If the user has no non-deleted meal, nothing is copied and the call returns without
        // error.
        val parent = getLatestLoggedMealEntityForCopy(userId) ?: return
        val now = TimeUtils.currentTimeMillis()
        // The copy keeps every other field of the parent, and the parent was selected with
        // isDeleted = 0. A null mealType falls back to the type for the current local time, and a
        // null date falls back to now.
        val copiedMeal = parent.copy(
            randomId = AppUtils.randomUuid(),
            creationTime = now,
            updateTime = TimeUtils.currentTimeMillis(),
            mealTypeEnum = mealType ?: AppUtils.mealTypeFor(TimeUtils.now().toLocalTime()),
            date = TimeUtils.toEpochMillis(date ?: TimeUtils.now()),
        )
        upsert(copiedMeal)
    }

    /**
     * date DESC with LIMIT 1 picks the meal with the latest meal date, not the most recently
     * created one.
     */
    @Query("SELECT * FROM UserLoggedMealEntity WHERE userId = :userId AND isDeleted = 0 ORDER BY date DESC LIMIT 1")
    protected abstract suspend fun getLatestLoggedMealEntityForCopy(userId: String): UserLoggedMealEntity?
}
