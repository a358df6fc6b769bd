package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.IOException

// Wraps SharedPreferences
class PrefsStore {

    val prefs: SharedPreferences

    /** The same SharedPreferences, under the name the image upload reads it by. */
    val preferences: SharedPreferences get() = prefs

    constructor(sharedPreferences: SharedPreferences) {
        prefs = sharedPreferences
        // Only this constructor sets SyncTracker.repo. The Context constructor leaves it unset.
        SyncTracker.repo = this
    }

    constructor(context: Context) {
        prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        val noBackupFilesDir = context.getNoBackupFilesDir()
        val checkinFile = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!checkinFile.exists()) {
            try {
                // a fresh marker file next to existing prefs means the prefs came from a backup restore
                if (checkinFile.createNewFile()) {
                    val empty = synchronized(this) { prefs.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit() writes synchronously, so the clear finishes before
                            // construction returns. The put methods below use apply(), which
                            // writes asynchronously.
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    fun getString(key: String, default: String?): String? {
        return prefs.getString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** putBoolean under the second name the dialogs' preference writes use. */
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * The value comes before the key here, unlike putBoolean and putString.
     */
    fun putInt(value: Int, key: String?) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** Key first, as some callers pass it; the same write as putLong(value, key). */
    fun putLong(key: String, value: Long) {
        putLong(value, key)
    }

    fun setLong(value: Long, key: String) {
        putLong(value, key)
    }

    fun setString(key: String, value: String) {
        putString(key, value)
    }
}
