/*
 * Base for inputs that build a map of device, token and locale fields, using a provider and
 * billing service that are resolved lazily.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep
import app.billing.BillingComponents
import input.BaseInputProvider
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.BillingService

@Keep
abstract class BaseInput() {

    open fun manualMap() : MutableMap<String, Any?> {
        val fm = mutableMapOf<String , Any?>("deviceId"  to  provider.getDeviceId())
        // Optional fields are added only when they are non-null, so an absent value leaves no key.
        provider.getLastFcmToken()?.let { fm.put("notificationToken", it) }
        provider.getNonBlankValue()?.let {
            fm.put("abParam", it)
        }
        // Only the first purchase token is sent.
        val token = billingService.getPurchaseTokenData().firstOrNull()?.purchaseToken
        token?.let { fm.put("pToken", it) }
        fm.put("language", AppUtils.getLocale().isO3Language)
        fm.put("region", AppUtils.getLocale().country)
        return fm
    }

    /**
     * BillingComponents.instance must be set before first access, or the !! throws.
     */
    val provider: BaseInputProvider by lazy {
        BillingComponents.instance!!.inputProvider
    }

    val billingService: BillingService by lazy {
        BillingLifecycle.instance!!
    }
}
