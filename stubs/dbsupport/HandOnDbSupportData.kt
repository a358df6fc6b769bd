@file:JvmName("HandOnDbSupportData")

package dbsupport

// androidx.sqlite's support types under the names the framework open-helper copy imports.
typealias SupportProgram = androidx.sqlite.db.SupportSQLiteProgram
typealias SupportDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias SupportOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
