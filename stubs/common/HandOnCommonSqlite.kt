// Hand-on layer: R8 merged androidx.sqlite's execSQL into a holder the code imports as
// common.NutrientLogListContent; it runs one statement on the connection.
@file:JvmName("HandOnCommonSqlite")
package common

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object NutrientLogListContent {
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
