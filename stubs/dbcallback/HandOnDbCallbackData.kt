@file:JvmName("HandOnDbCallbackData")

package dbcallback

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File

/**
 * SupportSQLiteOpenHelper.Callback under the name the framework open helper copy uses, with the
 * file deletion its corruption handler calls.
 */
abstract class DatabaseCallback(version: Int) : SupportSQLiteOpenHelper.Callback(version) {
    companion object {
        /** Deletes a database file and its journal files; failures are logged, not thrown. */
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            if (fileName.equals(":memory:", ignoreCase = true) || fileName.trim().isEmpty()) return
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            try {
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }
    }
}
