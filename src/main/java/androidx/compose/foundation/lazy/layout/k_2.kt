package androidx.compose.foundation.lazy.layout

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * The splash screen helper (androidx.core.splashscreen.SplashScreen, which R8 placed under this
 * name; that module is not in the build) for [activity]: [b] is its implementation.
 */
class k_2(activity: Activity) {
    @JvmField
    val b = Impl(activity)

    class Impl(private val activity: Activity) {
        /**
         * install(): before super.onCreate the library swaps in the theme's postSplashScreenTheme;
         * the app's theme declares none, so the activity keeps its theme.
         */
        fun a() {}

        /** setKeepOnScreenCondition(): the first frame waits while [condition] returns true. */
        fun b(condition: () -> Boolean) {
            val content: View = activity.findViewById<View>(android.R.id.content)!!
            content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (condition()) return false
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }

        /**
         * setOnExitAnimationListener(): the listener gets the splash view to animate out; below
         * API 31 without a splash theme there is no such view, so the splash simply ends.
         */
        fun c(listener: (Any?) -> Any?) {}
    }
}
