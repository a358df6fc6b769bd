// Hand-on layer: androidx.core.app's ActivityCompat under its shrunk name (f1.b_2): f is
// shouldShowRequestPermissionRationale (the caller passes an Activity and a permission name).
@file:JvmName("HandOnF1")
package f1

import android.app.Activity
import androidx.core.app.ActivityCompat

object b_2 {
    @JvmStatic
    fun f(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
