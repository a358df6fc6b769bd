package androidx.compose.ui.node

import android.app.Activity

/**
 * The activity-bound value SwitchingProvider builds for the dietitian, logging and settings
 * models (`y_2(activity, 16)`): it hands them the activity they were built for.
 */
class y_2(@JvmField val b: Any?, @JvmField val c: Int) {
    /** The activity this value was built for. */
    val activity: Activity
        get() = b as Activity
}
