/*
 * Reads and writes daily weight rows in UserMeasurementLogEntity. Single and batch writes go
 * through one upsert adapter, so a row for an existing user and day replaces the old one.
 * upsertMeasurementLog instead runs the base class's own body inside one transaction, through
 * WeightUpdateLambda and upsertInTransaction. Reads run in read-only mode, and observeRecords runs
 * its query again whenever the table is invalidated.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import kotlinx.coroutines.flow.Flow

/**
 * Generated implementation of [MeasurementLogDao] (UserMeasurementLogEntity, one row per user and
 * day); the database hands it out as measurementLogDao() (index 8).
 */
class MeasurementDaoImpl(@JvmField val db: RoomDatabase) : MeasurementLogDao() {
    val database: RoomDatabase get() = db

    /** Upsert keyed by (userId, yyyymmdd); stands for @Insert(REPLACE) too. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 7), EntityUpdateAdapter(this, 5))

    /** @Transaction: the read and the write of the day's row run in one transaction. */
    override suspend fun upsertMeasurementLog(userId: String, value: Double) {
        // The transaction wraps the whole lambda, so reading the day's row and writing it commit
        // together or not at all.
        performInTransactionSuspending(db) { WeightUpdateLambda(this, userId, value).invoke() }
    }

    /** The DAO's own upsert body, run by [WeightUpdateLambda] inside the transaction. */
    suspend fun upsertInTransaction(userId: String, value: Double) = super.upsertMeasurementLog(userId, value)

    /**
     * Null when no row matches the user and record key; the untyped result is cast.
     */
    override suspend fun getMeasurementLogByRecordKey(userId: String, recordKey: String): UserMeasurementLogEntity? =
        performSuspending(db, true, false, DaoQueryCallable(userId, recordKey, 2)) as UserMeasurementLogEntity?

    override suspend fun insertMeasurementLogs(vararg measurements: UserMeasurementLogEntity) {
        // The vararg arrives as an array, and the whole array is written in one transaction.
        performSuspending(db, false, true) { entityAdapter.upsert(it, measurements) }
    }

    suspend fun insertLogs(entities: List<UserMeasurementLogEntity>) {
        // The list is written in one transaction through the same adapter as the vararg form.
        performSuspending(db, false, true) { entityAdapter.upsert(it, entities) }
    }

    /**
     * The read action's result comes back untyped, so it is cast to the row list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetch(userId: String, epochMs: Long): List<UserMeasurementLogEntity> =
        performSuspending(db, true, false, UserSyncAction(epochMs, userId, this, 5)) as List<UserMeasurementLogEntity>

    /**
     * Rows come in calendar order: yyyymmdd is fixed-width digits, so text order matches date
     * order (month "09" sorts before "10" because both have two digits).
     */
    override fun observeRecords(userId: String): Flow<List<UserMeasurementLogEntity>> =
        createFlow(db, false, arrayOf("UserMeasurementLogEntity")) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM UserMeasurementLogEntity WHERE userId = ? AND NOT isDeleted ORDER BY yyyymmdd ASC"
            )
            try {
                stmt.bindText(1, userId)
                val result = ArrayList<UserMeasurementLogEntity>()
                while (stmt.step()) {
                    // weightKg may be NULL and is then read as null, not 0.0.
                    val weight = col(stmt, "weightKg")
                    result.add(
                        UserMeasurementLogEntity(
                            userId = stmt.getText(col(stmt, "userId")),
                            yyyymmdd = stmt.getText(col(stmt, "yyyymmdd")),
                            weightKg = if (stmt.isNull(weight)) null else stmt.getDouble(weight),
                            isDeleted = stmt.getLong(col(stmt, "isDeleted")) != 0L,
                            creationTime = stmt.getLong(col(stmt, "creationTime")),
                            updateTime = stmt.getLong(col(stmt, "updateTime"))
                        )
                    )
                }
                result
            } finally {
                // Closed in finally, so a throwing read still releases the statement.
                stmt.close()
            }
        }

    /** Rows of any kind given; the measurement logs among them are written. */
    override suspend fun insertAll(list: List<*>) {
        // Items of any other type are dropped without error; a list with no measurement logs still
        // makes an empty write call.
        insertLogs(list.filterIsInstance<UserMeasurementLogEntity>())
    }
}
