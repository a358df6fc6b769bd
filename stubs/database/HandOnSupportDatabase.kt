/*
 * Gives androidx.sqlite's SupportSQLiteDatabase the name database.SupportDatabase, unchanged.
 */
@file:JvmName("HandOnSupportDatabase")

package database

typealias SupportDatabase = androidx.sqlite.db.SupportSQLiteDatabase
