/*
 * Takes store query answers for a BillingLifecycle and folds them into its state. Product-detail
 * answers are merged into either the subscription map or the in-app details map, chosen by kind,
 * and are then saved and published. The other answer sets the locale state's country code and may
 * adopt it as the app's region and default locale.
 */
package diet.dietai.dbilling

import M4.i_2
import M4.n_2
import M4.o_2
import M4.a
import M4.c
import crashlytics.reportException
import G2.b
import G2.a_2
import android.util.Log
import androidx.work.impl.model.x_2
import diet.dietai.core.common.utils.AppUtils
import java.util.Locale
import kotlinx.coroutines.flow.update
import settings.SettingsHolder

class ProductDetailsHandler(
    val billingLifecycle: BillingLifecycle,
    val kind: Int
) : o_2 {

    override fun a(billingResult: i_2, productDetailsResult: x_2) {
        // Kind 1 feeds subscriptionDetails; every other kind feeds inAppDetails, and for those
        // kinds a non-zero billingResult.a is only logged.
        when (kind) {
            1 -> {
                if (billingResult.a == 0) {
                    val productList = productDetailsResult.b as List<n_2>
                    if (productList.isNotEmpty()) {
                        // Merging into a copy keeps earlier entries: with {p1→old} and a result
                        // holding p1 and p2, the map becomes {p1→new, p2}, keyed by each entry's
                        // c. An empty result leaves the state untouched.
                        val value2 = billingLifecycle.subscriptionDetails.value.toMutableMap()
                        productList.forEach { value2[it.c] = it }
                        // The whole merged map is saved, not just the new entries, and then the
                        // same map replaces the flow value.
                        billingLifecycle.gpPreferences.saveProductDetails(
                            value2
                        )
                        billingLifecycle.subscriptionDetails.update { value2 }
                    }
                } else if (billingResult.a != 0) {
                    val provider = billingLifecycle.contextProvider
                    Log.d(
                        "BillingLifecycle",
                        "Products ${billingResult.a} ${provider.getDeviceId()} ${billingResult.c}"
                    )
                    // Response code -1 is only logged, not reported
                    if (billingResult.a != -1) {
                        val ce = Exception("${billingResult.a} ${provider.getDeviceId()} ${billingResult.c}")
                        billingLifecycle.crashlytics.reportException(ce)
                    }
                }
            }

            else -> {
                if (billingResult.a == 0) {
                    val productList = productDetailsResult.b as List<n_2>
                    if (productList.isNotEmpty()) {
                        val value2 = billingLifecycle.inAppDetails.value.toMutableMap()
                        productList.forEach { value2[it.c] = it }
                        billingLifecycle.gpPreferences.saveProductDetails(
                            value2
                        )
                        billingLifecycle.inAppDetails.update { value2 }
                    }
                } else if (billingResult.a != 0) {
                    val provider = billingLifecycle.contextProvider
                    Log.d(
                        "BillingLifecycle",
                        "Products ${billingResult.a} ${provider.getDeviceId()} ${billingResult.c}"
                    )
                }
            }
        }
    }

    /** The billing config query's answer (kind 0): the store's country. */
    override fun b(billingResult: i_2, billingConfig: a_2?) = applySelectedRegion(billingResult, billingConfig)

    fun applySelectedRegion(
        billingResult: i_2,
        result: a_2?,
    ) {
        // countryCode is overwritten on every call, and becomes null when no config came back.
        val localeState = billingLifecycle.localeState
        val selectedRegion = result?.b
        localeState.countryCode.update { selectedRegion }
        val regionSettings = localeState.regionSettings
        val regionCode = selectedRegion ?: ""
        val context = regionSettings.context
        // Only the first non-blank region from billing is taken over
        if (!regionCode.isBlank() && regionSettings.regionCode.isBlank()) {
            regionSettings.regionCode = regionCode
            val currentRegion = AppUtils.getCurrentRegion()
            val prefs = context.getSharedPreferences("locale_prefs", 0)
            val storedRegion = Pair(
                prefs.getString("locale_tag", null),
                prefs.getString("region_code", null)
            ).second ?: ""
            val manualRegion = SettingsHolder.repo.getString("__setSelectedRegion", "") ?: ""
            // The locale is switched only if no region_code is stored, no region was set by hand,
            // and the device region differs, such as US against DE; the stored value then blocks
            // later switches.
            if (storedRegion.isBlank() && manualRegion.isBlank() && currentRegion != regionCode) {
                context.getSharedPreferences("locale_prefs", 0).edit().putString("region_code", regionCode).apply()
                // The new default locale joins the current language with the billing region.
                val locale = Locale.Builder().setLanguage(AppUtils.getCurrentLanguage()).setRegion(regionCode).build()
                AppUtils.currentLocale = locale
                Locale.setDefault(locale)
            }
        }
    }

}
