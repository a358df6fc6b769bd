// Hand-on layer: androidx.sqlite's SupportSQLiteQuery under the name the framework cursor factory's lambda imports.
@file:JvmName("HandOnStatementBinder")

package app.sqlite

typealias StatementBinder = androidx.sqlite.db.SupportSQLiteQuery
