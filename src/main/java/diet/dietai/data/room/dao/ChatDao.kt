package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import diet.dietai.domain.model.UserWeeklyPlan
import kotlinx.coroutines.flow.Flow

/** The weekly-plan DAO under the name the repositories cast it to. */
typealias DietPlanStore = ChatDao

/**
 * DAO over UserWeeklyDietaryPlanEntity (a week of diet plans by id), the generated implementation
 * merged in. The database hands it out as chatDao() (index 2).
 */
class ChatDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Upsert keyed by randomId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 9), EntityUpdateAdapter(this, 7))

    /** One live weekly plan of the user, re-read whenever the table changes; null when absent. */
    fun observePlan(userId: String, randomId: String): Flow<UserWeeklyPlan?> =
        createFlow(database, false, arrayOf("UserWeeklyDietaryPlanEntity")) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM UserWeeklyDietaryPlanEntity WHERE userId = ? AND randomId = ? AND NOT isDeleted"
            )
            try {
                stmt.bindText(1, userId)
                stmt.bindText(2, randomId)
                if (stmt.step()) {
                    val planIds: ArrayList<String?> = Gson().fromJson(
                        stmt.getText(col(stmt, "planIds")),
                        object : TypeToken<ArrayList<String?>>() {}.type
                    ) ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String?>', but it was NULL.")
                    UserWeeklyPlan(
                        userId = stmt.getText(col(stmt, "userId")),
                        randomId = stmt.getText(col(stmt, "randomId")),
                        name = stmt.getText(col(stmt, "name")),
                        planIds = planIds,
                        isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
                        creationTime = stmt.getLong(col(stmt, "creationTime")),
                        updateTime = stmt.getLong(col(stmt, "updateTime"))
                    )
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }

    /** Weekly plans changed after [time], deleted ones included, for the sync. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPlansSince(time: Long, user: String): List<UserWeeklyPlan> =
        performSuspending(database, true, false, UserSyncAction(time, user, this, 6)) as List<UserWeeklyPlan>
}
