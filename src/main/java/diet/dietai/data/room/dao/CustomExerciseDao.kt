/*
 * Keeps the user's own exercises in UserCustomExerciseEntity, using Room's connection API
 * directly. Writes run inside a write transaction: insert and insertAll go through entityAdapter's
 * upsert, and changeUser rewrites the owner in one UPDATE. The live flow and the one-shot fetch
 * both call readUserExercises, so they return the same rows, with deleted ones left out and the
 * newest creationTime first.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import kotlinx.coroutines.flow.Flow

/** The generated implementation's name; R8 merged it into the DAO. */
typealias CustomExerciseDaoImpl = CustomExerciseDao

/**
 * DAO over UserCustomExerciseEntity (exercises the user described), the generated implementation
 * merged in.
 */
class CustomExerciseDao(@JvmField val database: RoomDatabase) {
    /**
     * Same RoomDatabase as database, under a second name.
     */
    val db: RoomDatabase get() = database

    /** Upsert keyed by randomId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 4), EntityUpdateAdapter(this, 3))

    /**
     * Not read-only and in a transaction, so the upsert's insert commits as one step, or its
     * update does when the key already exists.
     */
    suspend fun insert(entity: UserCustomExerciseEntity) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, entity) }
    }

    /**
     * The whole list is written in one transaction; if any row throws, none of them is kept.
     */
    suspend fun insertAll(list: List<UserCustomExerciseEntity>) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, list) }
    }

    /** The user's live exercises, re-read whenever the table changes. */
    fun observeUserExercises(userId: String): Flow<List<UserCustomExerciseEntity>> =
        createFlow(database, false, arrayOf("UserCustomExerciseEntity")) { readUserExercises(it, userId) }

    /**
     * Read-only and outside a transaction; it returns an empty list when the user has no live
     * exercises.
     */
    suspend fun fetchUserExercises(userId: String): List<UserCustomExerciseEntity> =
        performSuspending(database, true, false) { readUserExercises(it, userId) }

    /** Rows changed after [time], deleted ones included, for the sync. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getExercisesSince(time: Long, user: String): List<UserCustomExerciseEntity> =
        performSuspending(database, true, false, UserSyncAction(time, user, this, 3)) as List<UserCustomExerciseEntity>

    /** Moves an anonymous user's rows to the signed-in user. */
    suspend fun changeUser(oldUserId: String, newUserId: String, time: Long) {
        // There is no isDeleted filter, so deleted rows move to the new user too; when no row has
        // oldUserId, the UPDATE changes nothing and does not fail.
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare("UPDATE UserCustomExerciseEntity SET userId = ?, updateTime = ? WHERE userId = ?")
            try {
                // Placeholders are numbered from 1 in the order they appear in the SQL: the new
                // owner, then the stamp, then the old owner in the WHERE clause.
                stmt.bindText(1, newUserId)
                stmt.bindLong(2, time)
                stmt.bindText(3, oldUserId)
                stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or the UPDATE
                // throws.
                stmt.close()
            }
        }
    }

    /**
     * Each column is found by name through col, which throws if the row lacks it. The MET values
     * come back as doubles narrowed to Float, and defaultTimeMin comes back as a long narrowed to
     * Int. isDeleted is true for any nonzero value, so 1 reads as true and 0 as false.
     */
    private fun readUserExercises(connection: SQLiteConnection, userId: String): List<UserCustomExerciseEntity> {
        val stmt = connection.prepare("SELECT * FROM UserCustomExerciseEntity WHERE userId = ? AND NOT isDeleted ORDER BY creationTime DESC")
        try {
            stmt.bindText(1, userId)
            val result = ArrayList<UserCustomExerciseEntity>()
            while (stmt.step()) {
                result.add(
                    UserCustomExerciseEntity(
                        userId = stmt.getText(col(stmt, "userId")),
                        randomId = stmt.getText(col(stmt, "randomId")),
                        title = stmt.getText(col(stmt, "title")),
                        description = stmt.getText(col(stmt, "description")),
                        descriptionLow = stmt.getText(col(stmt, "descriptionLow")),
                        descriptionMedium = stmt.getText(col(stmt, "descriptionMedium")),
                        descriptionHigh = stmt.getText(col(stmt, "descriptionHigh")),
                        descriptionVeryHigh = stmt.getText(col(stmt, "descriptionVeryHigh")),
                        metLow = stmt.getDouble(col(stmt, "metLow")).toFloat(),
                        metMedium = stmt.getDouble(col(stmt, "metMedium")).toFloat(),
                        metHigh = stmt.getDouble(col(stmt, "metHigh")).toFloat(),
                        metVeryHigh = stmt.getDouble(col(stmt, "metVeryHigh")).toFloat(),
                        defaultTimeMin = stmt.getLong(col(stmt, "defaultTimeMin")).toInt(),
                        isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
                        creationTime = stmt.getLong(col(stmt, "creationTime")),
                        updateTime = stmt.getLong(col(stmt, "updateTime"))
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
