package input

import android.content.Context
import androidx.compose.runtime.Composable
import diet.dietai.core.common.models.UtmModel

/**
 * What the app knows about itself and its install: context, device id, package, FCM token,
 * attribution.
 */
interface BaseInputProvider {
    @Composable
    fun showSplashIfNeeded()
    fun getNonBlankValue(): String?
    fun getAppContext(): Context
    fun getDeviceId(): String
    fun getDeviceIdHash(): String
    fun appendSuffix(input: String): String
    fun getLastFcmToken(): String?
    fun getAppPackageName(): String
    fun getSavedUtmModel(): UtmModel?

    /** The app's version (the Open Food Facts lookup names it in its User-Agent). */
    val appVersion: AppVersion
        get() = AppVersion(getAppContext())
}

/** The application context, as callers read it. */
val BaseInputProvider.context: Context
    get() = getAppContext()
