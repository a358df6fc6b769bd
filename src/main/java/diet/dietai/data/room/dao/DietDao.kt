package diet.dietai.data.room.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import diet.dietai.data.room.Converters
import diet.dietai.domain.model.UserDietPlan
import kotlinx.coroutines.flow.Flow

/** Room DAO over UserDietaryPlanEntity; DietaryPlanDaoImpl is its generated implementation. */
abstract class DietDao {
    /** One plan of the user by its randomId (the caller's second argument), re-emitted when the table changes. */
    abstract fun observeDietaryPlans(userId: String, yyyymmdd: String): Flow<Any?>

    /** The profile's active plan [planId] of the user, re-emitted when the table changes; null when absent. */
    fun observeActivePlan(userId: String, planId: String): Flow<Any?> = observeDietaryPlans(userId, planId)

    /** Writes the plans; rows whose randomId exists are replaced. */
    abstract suspend fun insertAll(list: List<Any>)

    /** The user's live plans, newest first. */
    suspend fun observeDietaryPlans(userId: String): List<UserDietPlan> =
        performSuspending((this as DietaryPlanDaoImpl).database, true, false) { readPlans(it, userId, null) }

    /** The user's live plans among [ids], re-read whenever the table changes. */
    fun fetchDietaryPlans(userId: String, ids: List<String?>): Flow<List<UserDietPlan>> =
        createFlow((this as DietaryPlanDaoImpl).database, false, arrayOf("UserDietaryPlanEntity")) { connection ->
            readPlans(connection, userId, ids.filterNotNull())
        }

    /** The user's live plans, newest first, re-read whenever the table changes. */
    fun observeUserPlans(userId: String): Flow<List<UserDietPlan>> =
        createFlow((this as DietaryPlanDaoImpl).database, false, arrayOf("UserDietaryPlanEntity")) { connection ->
            readPlans(connection, userId, null)
        }

    /** Plans changed after [time], deleted ones included, for the sync. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDietaryPlansSince(time: Long, user: String): List<UserDietPlan> =
        performSuspending((this as DietaryPlanDaoImpl).database, true, false, UserSyncAction(time, user, this, 4)) as List<UserDietPlan>

    private fun readPlans(connection: SQLiteConnection, userId: String, ids: List<String>?): List<UserDietPlan> {
        if (ids != null && ids.isEmpty()) return emptyList()
        val idFilter = if (ids == null) "" else " AND randomId IN (${ids.joinToString(",") { "?" }})"
        val stmt = connection.prepare(
            "SELECT * FROM UserDietaryPlanEntity WHERE userId = ? AND NOT isDeleted$idFilter ORDER BY creationTime DESC"
        )
        try {
            stmt.bindText(1, userId)
            ids?.forEachIndexed { i, id -> stmt.bindText(i + 2, id) }
            val result = ArrayList<UserDietPlan>()
            while (stmt.step()) {
                // A row whose plan text can't be read is skipped.
                val data = Converters.parseDietPlan(stmt.getText(col(stmt, "data"))) ?: continue
                result.add(
                    UserDietPlan(
                        userId = stmt.getText(col(stmt, "userId")),
                        randomId = stmt.getText(col(stmt, "randomId")),
                        data = data,
                        isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
                        creationTime = stmt.getLong(col(stmt, "creationTime")),
                        updateTime = stmt.getLong(col(stmt, "updateTime"))
                    )
                )
            }
            // Plans asked for by id come back in the order of the ids.
            return if (ids == null) result else ids.mapNotNull { id -> result.firstOrNull { it.randomId == id } }
        } finally {
            stmt.close()
        }
    }
}
