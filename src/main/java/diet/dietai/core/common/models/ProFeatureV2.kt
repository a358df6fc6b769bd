/*
 * Describes one PRO feature and picks its title and image for the device language. A title comes
 * from the string resource key when that key is set, otherwise from the localized map, falling
 * back to English, then to an empty string.
 */
package diet.dietai.core.common.models

import android.content.Context
import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils

@Keep
data class ProFeatureV2(
    val localTitleKey: String?,
    val localImageName: String?,
    val localLottiName: String?,
    val localLottiScale: Float?,
    val localizedTitle: Map<String, String>?,
    val localizedImageUrl: Map<String, String>?,
    val isForFreeTrial: Int = 0,
    val actions: List<String> = emptyList()
) {

    fun getImageUrl(): String {
        return localizedImageUrl?.let {
            // For example, with language "fr" absent from the map, the "en" entry is used; if both
            // are absent, the result is "".
            it[AppUtils.getLocale().language] ?: it["en"]
        } ?: ""
    }

    fun getTitle(context: Context): String {
        return localTitleKey?.let {
            AppUtils.getStringResource(context, it)
        } ?: localizedTitle?.let {
            it[AppUtils.getLocale().language] ?: it["en"]
        } ?: ""
    }
}
