/*
 * Describes a popup through its fields, and isConsistent decides whether it can be shown for the
 * given version name. The type string selects which extra fields are required. A ONE_TIME popup is
 * recorded in PreferenceStore when it passes, so a later check for the same key fails.
 */
package diet.dietai.core.common.utils

import androidx.annotation.Keep
import prefs.PreferenceStore

@Keep
open class SplashPopup {
    @JvmField
    var type: String? = null
    @JvmField
    var appVersion: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var positiveButton: String? = null
    @JvmField
    var negativeButton: String? = null
    @JvmField
    var negativeAction: String? = null
    @JvmField
    var url: String? = null
    @JvmField
    var playStorePackage: String? = null
    @JvmField
    var key: String? = null

    fun isConsistent(latestVersionName: String): Boolean {
        // A null appVersion matches any version; otherwise the two version strings must be equal.
        if (appVersion != null && latestVersionName != appVersion) {
            return false
        }
        if (isEmpty(message) || isEmpty(positiveButton)) {
            return false
        }
        if (ONE_TIME == type && isEmpty(key)) {
            return false
        }
        if (PLAY_STORE == type && isEmpty(playStorePackage)) {
            return false
        }
        if (OPEN_URL == type && isEmpty(url)) {
            return false
        }
        // PLAY_STORE and OPEN_URL need both a negative action and a negative button, while
        // OPTIONAL_UPDATE needs only the button.
        if ((PLAY_STORE == type || OPEN_URL == type) && isEmpty(negativeAction)) {
            return false
        }
        if ((PLAY_STORE == type || OPEN_URL == type) && isEmpty(negativeButton)) {
            return false
        }
        if (OPTIONAL_UPDATE == type && isEmpty(negativeButton)) {
            return false
        }
        // This runs last so that a popup failing another check does not use up its key; calling
        // isConsistent twice for a valid ONE_TIME popup returns true, then false.
        if (ONE_TIME == type) {
            // A one-time popup is shown only once per key
            val shown = "asdvbb$key"
            if (PreferenceStore.repo.getBoolean(shown, false)) {
                return false
            }
            PreferenceStore.repo.putBoolean(shown, true)
        }
        return true
    }

    companion object {
        const val INFORMATION: String = "INFORMATION"
        const val FORCE_UPDATE: String = "FORCE_UPDATE"
        const val OPTIONAL_UPDATE: String = "OPTIONAL_UPDATE"
        const val PLAY_STORE: String = "PLAY_STORE"
        const val OPEN_URL: String = "OPEN_URL"
        const val ONE_TIME: String = "ONE_TIME"
        const val APP_CLOSED: String = "APP_CLOSED"
        const val NEGATIVE_CONTINUE: String = "NEGATIVE_CONTINUE"
        const val NEGATIVE_CLOSE: String = "NEGATIVE_CLOSE"

        /**
         * Whitespace-only strings count as empty.
         */
        private fun isEmpty(value: String?): Boolean {
            return value == null || "" == value.trim()
        }
    }
}
