/*
 * Implements the logged-exercise DAO over UserLoggedExerciseEntity. The live flow re-reads the
 * user's live rows whenever the table changes, with the most recently updated first. Writes upsert
 * by randomId in a write transaction, and setUpdateTime hands its work to a UserSyncAction that
 * runs as a write. The exercise level is stored as text and mapped back through the converters
 * instance.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import kotlinx.coroutines.flow.Flow

/** The generated exercise DAO under the names its query pieces cast it to. */
typealias LoggedExerciseDao_Impl = LoggedExerciseDaoImpl
/**
 * Each alias names the same class, so code written against any of these names shares this one
 * implementation.
 */
typealias DbConverters = LoggedExerciseDaoImpl
typealias UserLoggedExerciseDao = LoggedExerciseDaoImpl
typealias ExerciseLogDao = LoggedExerciseDaoBase

/**
 * Generated implementation of [LoggedExerciseDaoBase] (UserLoggedExerciseEntity); the database
 * hands it out as loggedExerciseDao() (index 10).
 */
class LoggedExerciseDaoImpl(@JvmField val db: RoomDatabase) : LoggedExerciseDaoBase() {
    val database: RoomDatabase get() = db

    /**
     * One Converters per DAO; the row mapper uses it to turn the stored exerciseLevel text back
     * into a level.
     */
    @JvmField
    val converters = Converters()

    val typeConverters: Converters get() = converters

    /** Upsert keyed by randomId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(RoomEntityInsertAdapter(this, 2), RoomEntityUpdateAdapter(this, 2))

    /**
     * Not read-only and in a transaction; the row work lives in the UserSyncAction built from
     * randomId, 0 and time.
     */
    override suspend fun setUpdateTime(randomId: String, time: Long) {
        performSuspending(db, false, true, UserSyncAction(randomId, 0, time))
    }

    /**
     * Rows are sorted by updateTime, not by the exercise date, so an old exercise edited just now
     * comes first.
     */
    override fun observeUserExercises(userId: String): Flow<List<UserLoggedExerciseEntity>> =
        createFlow(db, false, arrayOf("UserLoggedExerciseEntity")) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM UserLoggedExerciseEntity WHERE userId = ? AND NOT isDeleted ORDER BY updateTime DESC"
            )
            try {
                stmt.bindText(1, userId)
                val result = ArrayList<UserLoggedExerciseEntity>()
                while (stmt.step()) {
                    // An exerciseLevel text that findExerciseLevel cannot map throws
                    // IllegalStateException, which ends the flow with that error. calorie is
                    // narrowed from a double to Float, and minutes from a long to Int.
                    result.add(
                        UserLoggedExerciseEntity(
                            randomId = stmt.getText(col(stmt, "randomId")),
                            userId = stmt.getText(col(stmt, "userId")),
                            date = stmt.getLong(col(stmt, "date")),
                            exerciseId = stmt.getText(col(stmt, "exerciseId")),
                            exerciseLevel = converters.findExerciseLevel(stmt.getText(col(stmt, "exerciseLevel")))
                                ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.ExerciseLevelEnums', but it was NULL."),
                            minutes = stmt.getLong(col(stmt, "minutes")).toInt(),
                            calorie = stmt.getDouble(col(stmt, "calorie")).toFloat(),
                            isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
                            creationTime = stmt.getLong(col(stmt, "creationTime")),
                            updateTime = stmt.getLong(col(stmt, "updateTime"))
                        )
                    )
                }
                // The list, which is empty when nothing matches, is what the flow emits on each
                // re-read.
                result
            } finally {
                stmt.close()
            }
        }

    /**
     * The list is upserted in one transaction, so a failing row rolls back the rest.
     */
    override suspend fun insertLoggedExercises(list: List<UserLoggedExerciseEntity>) {
        performSuspending(db, false, true) { entityAdapter.upsert(it, list) }
    }
}
