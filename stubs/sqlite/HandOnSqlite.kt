// Hand-on layer: the SQLite connection under the second name the merged Room lambdas import.
@file:JvmName("HandOnSqlite")
package sqlite

typealias SqlConnection = androidx.sqlite.SQLiteConnection
