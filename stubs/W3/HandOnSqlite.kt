/*
 * Maps shrunk names onto androidx.sqlite's prepare, bind, read and step calls.
 */
@file:JvmName("HandOnW3Sqlite")

package W3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// androidx.sqlite under its shrunk names.
typealias a_2 = SQLiteConnection
typealias c_2 = SQLiteStatement

fun SQLiteConnection.y0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.y(index: Int, value: String) = bindText(index, value)
fun SQLiteStatement.f(index: Int, value: Long) = bindLong(index, value)
fun SQLiteStatement.d(index: Int, value: Double) = bindDouble(index, value)
fun SQLiteStatement.g(index: Int, value: ByteArray) = bindBlob(index, value)
fun SQLiteStatement.h(index: Int) = bindNull(index)
fun SQLiteStatement.Z(index: Int): String = getText(index)
fun SQLiteStatement.u0(): Boolean = step()
