/*
 * Stores small typed records in LogsREntity and reads them back by kind. Writes go through one
 * upsert adapter keyed by logId inside a write transaction. Reads prepare a statement, bind the
 * stored text of a LogTypeRM and convert each row with readRow. A row is tied to its kind only
 * through the type column, so reading a row back depends on LogTypeRM.fromType recognising the
 * text that was written.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.data.room.tables.LogsREntity

/**
 * DAO over LogsREntity (recent foods, meal macros), the generated implementation merged in.
 */
class LogsRDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    @JvmField
    val typeConverters = Converters()

    /** Upsert keyed by logId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 3), EntityUpdateAdapter(this, 2))

    /**
     * Goes through the upsert adapter, so a second insert with the same logId replaces the row
     * instead of failing.
     */
    suspend fun insert(entity: LogsREntity) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, entity) }
    }

    suspend fun upsert(rows: Array<LogsREntity>) {
        // All the rows are written in one transaction.
        performSuspending(database, false, true) { entityAdapter.upsert(it, rows) }
    }

    /**
     * Removes every row of that type. The DELETE yields no rows, so a single step runs it.
     */
    suspend fun deleteByType(type: LogTypeRM) {
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare("DELETE FROM LogsREntity where type = ?")
            try {
                stmt.bindText(1, type.type)
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /** The newest row of [type] whose object1 is [ownerId], or null. */
    suspend fun queryLogByType(ownerId: String, type: LogTypeRM): LogsREntity? =
        performSuspending(database, true, false) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM LogsREntity WHERE object1 = ? AND type = ? ORDER BY updateTime DESC LIMIT 1"
            )
            try {
                stmt.bindText(1, ownerId)
                stmt.bindText(2, type.type)
                // With no matching row, step() is false and the result is null; LIMIT 1 with
                // updateTime DESC picks the most recently updated row.
                if (stmt.step()) readRow(stmt) else null
            } finally {
                stmt.close()
            }
        }

    /** All rows of [type], newest first. */
    suspend fun queryLogsByType(type: LogTypeRM): List<LogsREntity> =
        performSuspending(database, true, false) { connection ->
            val stmt = connection.prepare("SELECT * FROM LogsREntity WHERE type = ? ORDER BY updateTime DESC")
            try {
                stmt.bindText(1, type.type)
                val result = ArrayList<LogsREntity>()
                while (stmt.step()) {
                    // Rows that readRow turns into null are skipped, so the list can be shorter
                    // than the query result.
                    readRow(stmt)?.let { result.add(it) }
                }
                result
            } finally {
                stmt.close()
            }
        }

    /** A row whose type text is unknown reads as null. */
    private fun readRow(stmt: SQLiteStatement): LogsREntity? {
        // The type is checked first, so an unknown type text returns null before any other column
        // is read.
        val type = LogTypeRM.fromType(stmt.getText(getColumnIndexOrThrow(stmt, "type"))) ?: return null
        fun text(name: String): String? =
            getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        // Integer columns are read as Long and narrowed with toInt, so a value beyond the Int
        // range wraps around.
        fun number(name: String): Int? =
            getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() }
        return LogsREntity(
            logId = stmt.getText(getColumnIndexOrThrow(stmt, "logId")),
            type = type,
            message = text("message"),
            object1 = text("object1"),
            object2 = text("object2"),
            number1 = number("number1"),
            number2 = number("number2"),
            json = text("json"),
            creationTime = stmt.getLong(getColumnIndexOrThrow(stmt, "creationTime")),
            updateTime = stmt.getLong(getColumnIndexOrThrow(stmt, "updateTime"))
        )
    }
}
