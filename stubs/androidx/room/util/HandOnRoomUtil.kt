@file:JvmName("HandOnRoomUtil")

package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil and StatementUtil under their shrunk name. */
object a_2 {
    /** getColumnIndexOrThrow */
    @JvmStatic
    fun i(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** performSuspending */
    @JvmStatic
    suspend fun <R> p(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** query (cursor over a SupportSQLiteQuery) */
    @JvmStatic
    fun q(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, query, maybeCopy, null)
}
