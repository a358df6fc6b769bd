/*
 * Keeps the dietitian chat in GPTMessageEntity. Writes upsert by message within a write
 * transaction. readMessages maps rows both for getMessages and for any caller that already holds a
 * connection. clearUserData drops a user's rows through the execute helper. The message type is
 * stored as text, written by messageTypeToString and read back by messageTypeFromString, so the
 * two must agree.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.GPTMessageEntity

/** The message DAO under the name the insert adapter casts it to. */
typealias GptMessageConverters = GPTMessageDao

/**
 * DAO over GPTMessageEntity (the dietitian chat), the generated implementation merged in.
 */
class GPTMessageDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Upsert keyed by messageId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(RoomEntityInsertAdapter(this, 1), RoomEntityUpdateAdapter(this, 1))

    fun messageTypeToString(type: GPTMessageType): String = Converters.messageTypeToString(type)

    /** The user's messages, oldest first, read on the given connection (flows and one-shot reads). */
    fun readMessages(connection: SQLiteConnection, userId: String): List<GPTMessageEntity> {
        // Ascending creationTime puts the oldest message first; messages with equal times have no
        // set order.
        val stmt = connection.prepare("SELECT * FROM GPTMessageEntity WHERE userId = ? ORDER BY creationTime ASC")
        try {
            stmt.bindText(1, userId)
            val result = ArrayList<GPTMessageEntity>()
            while (stmt.step()) {
                // image is the one column checked with isNull, so a SQL NULL becomes a Kotlin null
                // instead of being read as text.
                val image = col(stmt, "image").let { if (stmt.isNull(it)) null else stmt.getText(it) }
                result.add(
                    GPTMessageEntity(
                        stmt.getText(col(stmt, "userId")),
                        stmt.getText(col(stmt, "messageId")),
                        stmt.getText(col(stmt, "message")),
                        image,
                        stmt.getText(col(stmt, "sessionId")),
                        messageTypeFromString(stmt.getText(col(stmt, "type"))),
                        stmt.getLong(col(stmt, "creationTime"))
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }

    /**
     * Read-only and outside a transaction; it returns an empty list when the user has no messages.
     */
    suspend fun getMessages(userId: String): List<GPTMessageEntity> =
        performSuspending(database, true, false) { readMessages(it, userId) }

    suspend fun insertAll(list: List<GPTMessageEntity>) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, list) }
    }

    /** Deletes the user's whole chat. */
    suspend fun clearUserData(userId: String) {
        // userId binds as text to the one placeholder, so other users' messages stay.
        performSuspending(database, false, true) { it.execute("DELETE FROM GPTMessageEntity WHERE userId = ?", userId) }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method on the class, without an instance.
         */
        @JvmStatic
        fun messageTypeFromString(name: String): GPTMessageType = Converters.messageTypeFromString(name)
    }
}
