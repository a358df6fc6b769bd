/*
 * Builds the device registration payload: the base fields, then device, user, version and build
 * details, the billing region and any saved UTM values. The class stores no values of its own, so
 * every map is built from provider and global state at the moment manualMap() is called. isEqual
 * compares two instances by rebuilding both maps.
 */
package diet.dietai.network.input

import android.os.Build
import androidx.annotation.Keep
import diet.dietai.app.di.AppInfoProvider
import input.context
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.AppUtils
import app.prefs.SyncTracker

@Keep
class DeviceRegisterInput : BaseInput() {
    /**
     * Adds fcmToken to the base deviceId as a field to hash.
     */
    override fun fieldsToHash(): List<String> {
        return super.fieldsToHash() + listOf("fcmToken")
    }
    /**
     * Returns false for null or for maps of different size; otherwise it returns true only if each
     * key in the other instance's map has an equal value in this one.
     */
    fun isEqual(other: DeviceRegisterInput?): Boolean {
        if (other != null) {
            val ourMap = other.manualMap()
            val theirMap = manualMap()
            if (ourMap.size != theirMap.size) {
                return false
            }
            ourMap.forEach { (key, value) ->
                if (value != theirMap[key]) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        // Unlike the base notificationToken, fcmToken is always present and holds an empty string
        // when no token is stored.
        map["fcmToken"] = (provider as AppInfoProvider).getLastFcmToken() ?: ""
        map["deviceId"] = (provider as AppInfoProvider).getDeviceId()
        map["deviceIdHashString"] = (provider as AppInfoProvider).getDeviceIdHash()
        // Reads the current value of the auth state, so the userId reflects whoever is signed in
        // when the map is built.
        map["userId"] = (userAuthRepository as AuthStateHolder).userAuth.value.userId
        // Holds -1 when the firstVersionCodeApp preference has never been written.
        map["firstVersionCode"] = SyncTracker.repo.preferences.getInt("firstVersionCodeApp", -1)
        map["versionCode"] = 10310
        map["osType"] = 1

        // "release/sdk; dpi; height x width; model; manufacturer; brand; locale"
        val appInfoProvider = provider as AppInfoProvider
        val context = appInfoProvider.context
        val release = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        val densityDpi = context.resources.displayMetrics.densityDpi
        val heightPixels = context.resources.displayMetrics.heightPixels
        val widthPixels = context.resources.displayMetrics.widthPixels
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val locale = AppUtils.getLocale()
        // For example, release 14, SDK 34, 420 dpi and a 2400x1080 screen start the string as
        // "14/34; 420dpi; 2400x1080; ", and the locale is appended in its toString form.
        map["deviceInfo"] =
            "$release/$sdkInt; ${densityDpi}dpi; ${heightPixels}x$widthPixels; $model; $manufacturer; $brand; $locale"

        map["region"] = AppUtils.getLocale().country
        map["language"] = AppUtils.getLocale().isO3Language
        (provider as AppInfoProvider).billingDataSource.billingRegion.value?.let {
            map["billingRegion"] = it
        }

        val utm = (provider as AppInfoProvider).getSavedUtmModel()
        if (utm != null) {
            // Each UTM field is sent only when it is non-null and not blank, so an absent or
            // whitespace-only value leaves its key out.
            if (utm.utmSource?.isNotBlank() == true) {
                map["utmSource"] = utm.utmSource ?: ""
            }
            if (utm.utmMedium?.isNotBlank() == true) {
                map["utmMedium"] = utm.utmMedium ?: ""
            }
            if (utm.utmCampaign?.isNotBlank() == true) {
                map["utmCampaign"] = utm.utmCampaign ?: ""
            }
            if (utm.utmTerm?.isNotBlank() == true) {
                map["utmTerm"] = utm.utmTerm ?: ""
            }
            if (utm.utmContent?.isNotBlank() == true) {
                map["utmContent"] = utm.utmContent ?: ""
            }
        }
        return map
    }
}
