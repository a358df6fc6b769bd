/*
 * Reads and writes the user's logged meals in UserLoggedMealEntity through Room connections. Each
 * query prepares a statement, binds its parameters, steps through the rows, turns each row into an
 * entity with readEntity and closes the statement in a finally block. One-shot reads run through
 * performSuspending in read-only mode, and writes run in a write transaction. The flows come from
 * createFlow on the meal table (and also the profile table for consumption), so they run again
 * whenever those tables change. Entities become domain meals only with the caller's image handler,
 * after the rows are read.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserConsumptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import network.retry.ImageHandlerService
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The generated meal DAO under the names its query pieces cast it to. */
typealias AppDatabase = LoggedMealDao_Impl
typealias AppDatabase2 = LoggedMealDao_Impl

/** Generated implementation of [LoggedMealDaoBase]; the database hands it out as loggedMealDao() (index 7). */
class LoggedMealDao_Impl(@JvmField val db: RoomDatabase) : LoggedMealDaoBase() {
    val database: RoomDatabase get() = db

    /**
     * Used by readEntity to turn the stored meal type text and ingredients text back into typed
     * values.
     */
    @JvmField
    val converters = Converters()

    val typeConverters: Converters get() = converters

    /** Plain insert; a meal whose randomId exists aborts. */
    @JvmField
    val insertAdapter = DaoInsertAdapter(this, 1)

    /** Upsert keyed by randomId. */
    @JvmField
    val updateAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 2), EntityUpdateAdapter(this, 1))

    /**
     * Another name for updateAdapter, the very same object, so writes through either name take one
     * upsert path.
     */
    val entityAdapter: EntityUpsertAdapter<Any> get() = updateAdapter

    /**
     * Emits the user's non-deleted meals, newest date first, and emits again each time
     * UserLoggedMealEntity is invalidated; the mapping to domain meals runs inside the query block
     * on every re-run.
     */
    override fun getLogListFlow(user: String, imageHandlerService: ImageHandlerService): Flow<List<UserLoggedMeal>> =
        createFlow(db, false, arrayOf("UserLoggedMealEntity")) { connection ->
            readLive(connection, user).map { it.toLoggedMeal(imageHandlerService) }
        }

    /**
     * A meal is kept when "has an image or non-blank text" equals loggedByAI: a row with image
     * null and text "  " counts as false, so it appears only when loggedByAI is false.
     */
    override fun getLogListFlowFiltered(
        user: String,
        loggedByAI: Boolean,
        imageHandlerService: ImageHandlerService
    ): Flow<List<UserLoggedMeal>> =
        createFlow(db, false, arrayOf("UserLoggedMealEntity")) { connection ->
            readLive(connection, user)
                .filter { (it.image != null || !it.text.isNullOrBlank()) == loggedByAI }
                .map { it.toLoggedMeal(imageHandlerService) }
        }

    /**
     * The same rows as the flow, read once in read-only mode; the mapping runs after the database
     * call returns.
     */
    override suspend fun getLogList(user: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal> =
        performSuspending(db, true, false) { readLive(it, user) }.map { it.toLoggedMeal(imageHandlerService) }

    /**
     * The read function's result comes back untyped, so it is cast to the entity list before
     * mapping.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getLogsSince(time: Long, user: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal> =
        (performSuspending(db, true, false, RoomReadFunction(time, user, this, 0)) as List<UserLoggedMealEntity>)
            .map { it.toLoggedMeal(imageHandlerService) }

    /**
     * day must be yyyyMMdd text; any other form makes LocalDate.parse throw DateTimeParseException
     * before the database is touched.
     */
    override suspend fun getLogsForDay(userId: String, day: String, imageHandlerService: ImageHandlerService): List<UserLoggedMeal> {
        val date = LocalDate.parse(day, DateTimeFormatter.ofPattern("yyyyMMdd"))
        // The bounds are local midnights in the device's zone, so the span follows that day's
        // length: 24 hours on most days, 23 or 25 when the clocks change.
        val start = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val end = date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The range is half-open (date >= start, date < end), so a meal stamped exactly at the
        // next midnight belongs to the next day; rows come oldest creation first.
        return performSuspending(db, true, false) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM UserLoggedMealEntity WHERE userId = ? AND date >= ? AND date < ? AND NOT isDeleted ORDER BY creationTime ASC"
            )
            try {
                stmt.bindText(1, userId)
                stmt.bindLong(2, start)
                stmt.bindLong(3, end)
                val result = ArrayList<UserLoggedMealEntity>()
                while (stmt.step()) {
                    result.add(readEntity(stmt))
                }
                result
            } finally {
                // Closed in finally, so a failing step or a throwing readEntity still releases the
                // statement.
                stmt.close()
            }
        }.map { it.toLoggedMeal(imageHandlerService) }
    }

    /**
     * Null when no row matches; the cast keeps the null and the safe call skips the mapping.
     */
    override suspend fun getLatestLoggedMeal(user: String, randomId: String, imageHandlerService: ImageHandlerService): UserLoggedMeal? =
        (performSuspending(db, true, false, RoomQueryAction(user, randomId, this, 2)) as UserLoggedMealEntity?)
            ?.toLoggedMeal(imageHandlerService)

    /**
     * Builds the same action setDirty would build with action 1, with beforeDate as its time.
     */
    override suspend fun logCleared(randomId: String, beforeDate: Long) {
        performSuspending(db, false, true, UserSyncAction(randomId, 1, beforeDate))
    }

    override suspend fun setDirty(randomId: String, action: Int, lastUpdatedMillis: Long) {
        performSuspending(db, false, true, UserSyncAction(randomId, action, lastUpdatedMillis))
    }

    /** Upserts, so a meal saved again (detected, edited) replaces its row. */
    override suspend fun insert(entity: UserLoggedMealEntity) {
        // The single entity is wrapped in a one-element array, so it goes through the same insert
        // function as saveAll.
        performSuspending(db, false, true, RoomInsertFunction(this, arrayOf(entity), 1))
    }

    override suspend fun saveAll(entities: List<UserLoggedMealEntity>) {
        performSuspending(db, false, true, RoomInsertFunction(this, entities.toTypedArray(), 1))
    }

    /**
     * Returns the new entity, or null when randomId is null or no row is found. The lookup and the
     * insert are two separate performSuspending calls, not one transaction.
     */
    override suspend fun copyLoggedMeal(randomId: String?, mealType: MealTypeEnum?, date: LocalDateTime?): Any? {
        if (randomId == null) return null
        // A meal that is gone (or deleted) is not copied.
        val parent = performSuspending(db, true, false, LoggedMealLookup(randomId, this, 0)) as UserLoggedMealEntity?
            ?: return null
        // One timestamp for both creationTime and updateTime, so the two times of the copy are
        // equal.
        val now = TimeUtils.currentTimeMillis()
        // The copy keeps the parent's user, name, text, image, portion, ingredients, retryCount
        // and dataComplete. It gets a new randomId and is reset to not favorite and not deleted. A
        // given date is turned into epoch millis in the device's zone, and a null date uses now.
        val copy = parent.copy(
            randomId = AppUtils.randomUuid(),
            // A null meal type is picked from the current time of day.
            mealTypeEnum = mealType ?: AppUtils.mealTypeFor(TimeUtils.now().toLocalTime()),
            date = (date ?: TimeUtils.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            isFavorite = false,
            isDeleted = false,
            creationTime = now,
            updateTime = now
        )
        // Goes through insert, so the copy is written the same way as any other saved meal.
        insert(copy)
        return copy
    }

    /**
     * Shared by both flows and getLogList: the user's non-deleted rows, newest date first.
     */
    private fun readLive(connection: SQLiteConnection, user: String): List<UserLoggedMealEntity> {
        val stmt = connection.prepare(
            "SELECT * FROM UserLoggedMealEntity WHERE userId = ? AND NOT isDeleted ORDER BY date DESC"
        )
        try {
            stmt.bindText(1, user)
            val result = ArrayList<UserLoggedMealEntity>()
            while (stmt.step()) {
                result.add(readEntity(stmt))
            }
            return result
        } finally {
            stmt.close()
        }
    }

    /**
     * Reads each column by name, so the column order of SELECT * does not matter. Integer flags
     * count as true when non-zero, and retryCount is narrowed from Long to Int.
     */
    fun readEntity(stmt: SQLiteStatement): UserLoggedMealEntity {
        // Returns null for a NULL column instead of calling getText on it; only text, image and
        // mealTypeEnum are read this way.
        fun text(name: String): String? = col(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        // A meal type text for which findMealType returns null throws IllegalStateException, which
        // fails the whole query rather than skipping the row.
        return UserLoggedMealEntity(
            randomId = stmt.getText(col(stmt, "randomId")),
            userId = stmt.getText(col(stmt, "userId")),
            text = text("text"),
            image = text("image"),
            name = stmt.getText(col(stmt, "name")),
            date = stmt.getLong(col(stmt, "date")),
            portion = stmt.getDouble(col(stmt, "portion")),
            mealTypeEnum = converters.findMealType(text("mealTypeEnum"))
                ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL."),
            ingredients = converters.parseLoggedMeals(stmt.getText(col(stmt, "ingredients"))),
            retryCount = stmt.getLong(col(stmt, "retryCount")).toInt(),
            dataComplete = stmt.getLong(col(stmt, "dataComplete")) != 0L,
            isFavorite = stmt.getLong(col(stmt, "isFavorite")) != 0L,
            isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
            creationTime = stmt.getLong(col(stmt, "creationTime")),
            updateTime = stmt.getLong(col(stmt, "updateTime"))
        )
    }

    /**
     * The user's daily consumption of [nutrient] from [fromDate] (yyyymmdd) on, each day against
     * the target of the profile in force that day ([defProfile] before any), re-read when meals or
     * profiles change: the meal rows (query 0) and the profiles (query 1) summed per day by
     * [ConsumptionSummaryLambda].
     */
    @Suppress("UNCHECKED_CAST")
    fun observeNutrientConsumption(
        defProfile: ProfileDataModel,
        nutrient: NutrientEnum,
        user: String,
        fromDate: String,
    ): Flow<List<UserConsumptionData>> =
        combine(
            createFlow(db, false, arrayOf("UserProfileEntity"), RoomQueryAction(user, fromDate, this, 1)),
            createFlow(db, false, arrayOf("UserLoggedMealEntity"), RoomQueryAction(user, fromDate, this, 0)),
            ConsumptionSummaryLambda(defProfile, nutrient, user, null) as suspend (Any?, Any?) -> List<UserConsumptionData>,
        )
}
