/*
 * Holds a list of pro features plus an offer title, given either as a string resource key or as a
 * language-to-text map. getOfferTitle tries the resource key first, then the map for the current
 * language, then "en", and otherwise returns null.
 */
package diet.dietai.core.common.models

import android.content.Context
import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils
import java.util.Calendar
import java.util.TimeZone

@Keep
data class ProFeaturesContainerV2(
    val features: List<ProFeatureV2>,
    val localizedOfferTitleKey: String?,
    val localizedOfferTitle: Map<String, String>?,
) {
    /** возвращает заголовок оффера: по ключу строкового ресурса, иначе из локализованной карты (с запасным "en")*/
    fun getOfferTitle(context: Context): String? {

        localizedOfferTitleKey?.let { localKey ->
            var key = localKey

            // The key str_auto_seasonal is swapped for a key chosen by the current month in the
            // default time zone, so October gives str_early_black_friday.
            if (key == "str_auto_seasonal") {

                key = when (Calendar.getInstance(
                    TimeZone.getDefault(),
                    AppUtils.getLocale()
                ).get(Calendar.MONTH)) {
                    Calendar.JANUARY -> "str_new_year"
                    Calendar.FEBRUARY -> "str_new_year"
                    Calendar.MARCH -> "str_spring_discount"
                    Calendar.APRIL -> "str_spring_discount"
                    Calendar.MAY -> "str_spring_discount"
                    Calendar.JUNE -> "str_summer_discount"
                    Calendar.JULY -> "str_summer_discount"
                    Calendar.AUGUST -> "str_summer_discount"
                    Calendar.SEPTEMBER -> "str_fall_discount"
                    Calendar.OCTOBER -> "str_early_black_friday"
                    Calendar.NOVEMBER -> "str_black_friday"
                    Calendar.DECEMBER -> "str_new_year"
                    else -> key
                }

                // If the seasonal resource is missing, nothing is returned here and the localized
                // map is tried next.
                AppUtils.getStringResource(context, key)?.let {
                    return it
                }

            } else {
                AppUtils.getStringResource(context, key)?.let {
                    return it
                }
            }
        }

        // Only the language code is used, so a German locale looks up "de".
        localizedOfferTitle?.let { map ->
            val localStr = AppUtils.getLocale().language
            map[localStr]?.let {
                return it
            } ?: map["en"]?.let {
                return it
            }
        }

        return null
    }
}
