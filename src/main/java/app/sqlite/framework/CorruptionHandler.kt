/*
 * Responds to SQLite corruption reports by deleting the affected database files. It wraps the
 * database through SqliteWrapperFactory and logs its path. For an open database it first lists the
 * attached databases and closes the wrapper, then deletes files. A closed database only has its
 * main file removed.
 */
package app.sqlite.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import dbcallback.DatabaseCallback
import dbref.DatabaseRefProvider
import dbwrapper.SqliteWrapperFactory
import java.io.IOException

class CorruptionHandler(
    val callback: DatabaseCallback,
    val dbRef: DatabaseRefProvider
) : DatabaseErrorHandler {
    override fun onCorruption(db: SQLiteDatabase) {
        // Stays null if getAttachedDbs throws, which sends the finally block to the main-path
        // fallback.
        var attachedDbs: List<Pair<String, String>>? = null
        val dbObj = SqliteWrapperFactory.wrap(dbRef, db)
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + dbObj.database.path)

        val sqliteDb = dbObj.database
        if (sqliteDb.isOpen) {
            try {
                try {
                    // The list is read before the close below, and a SQLiteException here is
                    // ignored.
                    attachedDbs = sqliteDb.getAttachedDbs()
                } catch (e: SQLiteException) {
                }
                try {
                    // A close failure is ignored, and the finally block still deletes the files,
                    // only after this close attempt.
                    dbObj.close()
                } catch (e2: IOException) {
                }
            } finally {
                // Delete every attached database file, or the main file if none could be listed
                if (attachedDbs != null) {
                    for (pair in attachedDbs) {
                        // getAttachedDbs gives pairs of database name and file path, including the
                        // main database, so second is the file to delete.
                        DatabaseCallback.deleteDatabaseFile(pair.second)
                    }
                } else {
                    sqliteDb.path?.let { DatabaseCallback.deleteDatabaseFile(it) }
                }
            }
        } else {
            // A closed database is not asked for attached databases, and a null path deletes
            // nothing.
            val path = sqliteDb.path
            if (path != null) {
                DatabaseCallback.deleteDatabaseFile(path)
            }
        }
    }
}
