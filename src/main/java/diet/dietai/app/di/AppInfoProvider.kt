/*
 * Supplies device, app and settings inputs through BaseInputProvider, and makes itself
 * AppUtils.inputProvider as soon as it is constructed. Several values come from SyncTracker.repo:
 * a stored fallback device UUID, the last FCM token and saved UTM data, each treated as absent
 * when blank. Both billing properties return the same LocaleState object.
 */
package diet.dietai.app.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import crashlytics.CrashReporter
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.models.UtmModel
import diet.dietai.core.common.utils.AbTestCategorySetting
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.CallableSuffixSetting
import input.BaseInputProvider
import app.prefs.SyncTracker

class AppInfoProvider(
    val context: Context,
    localeManager: ActionEventBus,
    val crashlytics: CrashReporter,
    private val billingConfigService: LocaleState,
) : BaseInputProvider {

    /**
     * Constructing a second instance replaces the first one as AppUtils.inputProvider.
     */
    init {
        AppUtils.inputProvider = this
    }

    /** The billing locale state (the store's country), under the names the request inputs read it by. */
    val billingConfig: LocaleState
        get() = billingConfigService
    val billingDataSource: LocaleState
        get() = billingConfigService

    @Composable
    override fun showSplashIfNeeded() {
        // Acts only when the composition's context is an Activity; the flags clear the current
        // task so that SplashActivity becomes its root.
        with(LocalContext.current) {
            if (this is Activity) {
                val intent = Intent(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this.startActivity(intent)
            }
        }
    }

    override fun getNonBlankValue(): String? {
        // A blank value, including one of only whitespace, gives null.
        return (AbTestCategorySetting.setting.read() as CharSequence).takeIf { !it.isBlank() } as String?
    }

    override fun getAppContext(): Context {
        return context
    }

    override fun getDeviceId(): String {
        // Uses ANDROID_ID unless it is blank or made only of zeros and whitespace. Otherwise it
        // reuses the UUID saved under __appuuid, creating and saving one the first time so the id
        // stays the same on later calls. The result always starts with "android-".
        return "android-${
            (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf {
                    !it.isBlank() && "0".let { toDigit -> it.replace(toDigit, "").trim() } != ""
                } ?: (SyncTracker.repo.getString("__appuuid", "")?.takeIf { !it.isBlank() } ?: (AppUtils.randomUuid()
                    .also {
                        SyncTracker.repo.putString("__appuuid", it)
                    })))
        }"
    }

    override fun getDeviceIdHash(): String {
        // Starts at 17 and, for each character, computes acc*61 plus the character code in Long
        // arithmetic, which wraps on overflow, so the result can be negative. For example, "ab"
        // gives 17*61+97=1134, then 1134*61+98=69272.
        return "${
            getDeviceId().fold(17L) { acc, ch -> acc * 61 + ch.code }
        }"
    }

    override fun appendSuffix(input: String): String {
        return input + (CallableSuffixSetting.setting.read())
    }

    override fun getLastFcmToken(): String? {
        // A blank stored token is returned as null.
        return SyncTracker.repo.getString("LastRegisteredFcmToken", "")!!
            .takeIf { !it.isBlank() }
    }

    override fun getAppPackageName(): String {
        return context.packageName
    }

    override fun getSavedUtmModel(): UtmModel? {
        // Returns null when nothing was saved or the text is blank; otherwise the stored JSON is
        // parsed into a UtmModel.
        return SyncTracker.repo.getString("__saveIRUtmData", "")?.takeIf { !it.isBlank() }
            ?.let { AppUtils.parseJson(UtmModel::class.java, it) as UtmModel? }
    }
}
