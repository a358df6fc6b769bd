package crashlytics

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Failure listener; [mode] 0 logs the settings fetch error, other modes print the stack trace. */
class FailureLogger(val mode: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Only mode 0 goes through Log with the tag. Mode 1 and every other mode behave
        // identically.
        when (mode) {
            0 -> Log.e(TAG, "Error fetching settings.", e)
            1 -> e.printStackTrace()
            else -> e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
    }
}
