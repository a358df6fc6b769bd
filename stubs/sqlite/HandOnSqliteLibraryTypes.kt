// Hand-on layer: library types the code imports under the invented package sqlite; each is the real one.
@file:JvmName("HandOnSqliteLibraryTypes")
package sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias SupportSQLiteStatement = androidx.sqlite.db.SupportSQLiteStatement
