package app.prefs

import android.os.SystemClock
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.LogMealFreeTimeConfig
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

object SyncTracker {
    private const val KEY_LAST_LOGMEAL = "__setLastLogMealDate"
    private const val KEY_HC_SYNC = "~getHealthConnectSyncTime__"
    private const val KEY_IMAGE_UPLOAD = "__setImageUploaded__"
    private const val KEY_IMAGES_NOT_UPLOADED = "__getImageNotUploaded"

    /**
     * Accessing this before a PrefsStore(SharedPreferences) is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repo: PrefsStore

    @JvmStatic
    fun isLogMealDue(): Boolean {
        val lastLog = repo.getLong(KEY_LAST_LOGMEAL, 0L)
        // prefer the synced server time advanced by elapsed realtime, else the local clock
        val now = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            // elapsedRealtime is monotonic, so later changes to the device clock do not shift this
            // estimate.
            val elapsed = SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime
            TimeUtils.serverTimeMillis + elapsed
        } else {
            a_2.c(LocalDateTime.now())
        }
        // The comparison is strict. With no stored date (0), the check is true once now exceeds
        // the interval.
        return now - lastLog > (LogMealFreeTimeConfig.INSTANCE.read() as Number).toLong()
    }

    /**
     * Whether a user without a subscription may detect a meal now: the free detection comes back
     * once per LogMealFreeTimeConfig interval (see [isLogMealDue]). Callers check the
     * subscription first.
     */
    @JvmStatic
    fun isAccessGranted(): Boolean = isLogMealDue()

    /** As [isAccessGranted]: a free detection call is left. */
    @JvmStatic
    fun hasRemainingFreeCalls(): Boolean = isLogMealDue()

    /** Keeps which view of the tab [key] was open: the day view, the week view. */
    @JvmStatic
    fun saveTabState(key: String, daySelected: Boolean, weekSelected: Boolean) {
        repo.putBoolean("__${key}DaySelected", daySelected)
        repo.putBoolean("__${key}WeekSelected", weekSelected)
    }

    @JvmStatic
    fun getHealthConnectSyncTime(userId: String, className: String): Long {
        val store = repo
        val key = a_2.q(userId, "~", className, KEY_HC_SYNC)
        val now = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            val elapsed = SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime
            TimeUtils.serverTimeMillis + elapsed
        } else {
            a_2.c(LocalDateTime.now())
        }
        // If the key was never stored, the default is 30 days before now, so a first sync starts
        // from that point.
        return store.getLong(key, now - TimeUnit.DAYS.toMillis(30L))
    }

    @JvmStatic
    fun markImageUploaded(imageId: String) {
        repo.putBoolean(KEY_IMAGE_UPLOAD + imageId, true)
        val store = repo
        val stored = store.prefs.getStringSet(KEY_IMAGES_NOT_UPLOADED, emptySet())
        // A missing set counts as empty. Removing an id that is not in the set changes nothing.
        val updated = (stored ?: emptySet<String>()).toSet() - imageId
        store.prefs.edit().putStringSet(KEY_IMAGES_NOT_UPLOADED, updated).apply()
    }
}
