@file:JvmName("HandOnRoom")

package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement

// Room under its shrunk names.
typealias x_2 = RoomDatabase

/** RoomDatabase.assertNotMainThread */
fun RoomDatabase.a() = assertNotMainThread()

/** RoomDatabase.assertNotSuspendingTransaction */
fun RoomDatabase.b() = assertNotSuspendingTransaction()

/** RoomDatabase.openHelper */
fun RoomDatabase.j(): SupportSQLiteOpenHelper = openHelper

/** SupportSQLiteOpenHelper.writableDatabase */
fun SupportSQLiteOpenHelper.Q(): SupportSQLiteDatabase = writableDatabase

/** SupportSQLiteDatabase.compileStatement */
fun SupportSQLiteDatabase.r(sql: String): SupportSQLiteStatement = compileStatement(sql)

/** RoomOpenDelegate.ValidationResult as the shrunk build builds it: (0, message) is a failed check, (0, null, true) a passed one. */
typealias A_2 = RoomOpenDelegate.ValidationResult

@Suppress("UNUSED_PARAMETER")
fun A_2(kind: Int, expectedFoundMsg: String?, isValid: Boolean = false): RoomOpenDelegate.ValidationResult =
    RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg)

/** RoomSQLiteQuery.acquire, arguments in the shrunk order (argCount, query). */
object C_2 {
    @JvmStatic
    fun a(argCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argCount)
}

/** RoomSQLiteQuery.bindString */
fun RoomSQLiteQuery.o(index: Int, value: String) = bindString(index, value)

/** RoomSQLiteQuery.release */
fun RoomSQLiteQuery.O() = release()

/** RoomDatabase.Builder.addMigrations, one at a time. */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.a(migration: androidx.room.migration.Migration): RoomDatabase.Builder<T> =
    addMigrations(migration)

/** RoomDatabase.Builder.build */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.b(): T = build()

/** RoomDatabase.Builder.setQueryExecutor; the builder keeps no readable copy. */
var RoomDatabase.Builder<*>.f_2: java.util.concurrent.Executor
    get() = throw UnsupportedOperationException("the query executor is write-only on RoomDatabase.Builder")
    set(value) { setQueryExecutor(value) }

/** RoomDatabase.Builder.setTransactionExecutor; the builder keeps no readable copy. */
var RoomDatabase.Builder<*>.g_2: java.util.concurrent.Executor
    get() = throw UnsupportedOperationException("the transaction executor is write-only on RoomDatabase.Builder")
    set(value) { setTransactionExecutor(value) }
