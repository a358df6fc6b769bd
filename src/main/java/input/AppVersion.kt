package input

import android.content.Context

/** The app's version, as outside services are told it. */
class AppVersion(private val context: Context) {
    /** The installed version name, sent to Open Food Facts in the User-Agent (empty when none is declared). */
    val openFoodV: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
