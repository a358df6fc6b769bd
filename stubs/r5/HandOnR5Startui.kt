@file:JvmName("HandOnR5Startui")
@file:Suppress("unused", "ClassName")

package r5

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** Play services' availability checker under its shrunk holder: e is the shared instance. */
object e_2 {
    @JvmField
    val e: GoogleApiAvailability = GoogleApiAvailability.getInstance()
}

/** Play services' version constants under their shrunk holder: a is the client's version code. */
object f {
    @JvmField
    val a: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}

/** isGooglePlayServicesAvailable(context, minApkVersion): 0 when usable, else the error code. */
fun GoogleApiAvailability.d(context: Context, minApkVersion: Int): Int =
    isGooglePlayServicesAvailable(context, minApkVersion)

/** getErrorDialog(activity, errorCode, requestCode, cancelListener); null when nothing can be resolved. */
fun GoogleApiAvailability.e(
    activity: Activity,
    errorCode: Int,
    requestCode: Int,
    cancelListener: DialogInterface.OnCancelListener?,
): Dialog? = getErrorDialog(activity, errorCode, requestCode, cancelListener)
