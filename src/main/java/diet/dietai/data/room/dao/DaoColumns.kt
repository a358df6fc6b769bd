package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Column index by name, as the generated DAOs resolve it. */
internal fun col(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)

/** Runs one UPDATE/DELETE with text and long arguments bound in order. */
internal fun androidx.sqlite.SQLiteConnection.execute(sql: String, vararg args: Any?) {
    val stmt = prepare(sql)
    try {
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> stmt.bindNull(i + 1)
                is String -> stmt.bindText(i + 1, arg)
                is Long -> stmt.bindLong(i + 1, arg)
                is Int -> stmt.bindLong(i + 1, arg.toLong())
                is Boolean -> stmt.bindLong(i + 1, if (arg) 1L else 0L)
                is Double -> stmt.bindDouble(i + 1, arg)
                else -> stmt.bindText(i + 1, arg.toString())
            }
        }
        stmt.step()
    } finally {
        stmt.close()
    }
}

// The shrunk build passed Float and Int columns to the Double and Long binders (the JVM widens
// them); these widen explicitly.
internal fun SQLiteStatement.bindDouble(index: Int, value: Float) = bindDouble(index, value.toDouble())

internal fun SQLiteStatement.bindDouble(index: Int, value: Double?) =
    if (value == null) bindNull(index) else bindDouble(index, value)

/** W3.d (bindDouble) with a Float column. */
internal fun SQLiteStatement.d(index: Int, value: Float) = bindDouble(index, value.toDouble())

/** W3.f (bindLong) with an Int column. */
internal fun SQLiteStatement.f(index: Int, value: Int) = bindLong(index, value.toLong())

/** bindLong with an Int column. */
internal fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())
