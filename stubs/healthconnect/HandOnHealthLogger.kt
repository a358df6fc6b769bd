// Hand-on layer: Health Connect's Logger.debug (internal to the library), which healthconnect.HealthPermissionContract
// (an R8 copy of the library's permission contracts) calls as log: the message goes to the debug log when the tag
// is loggable at DEBUG, as the library does.
@file:JvmName("HandOnHealthLogger")

package healthconnect

import android.util.Log

object HealthConnectLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }
}
