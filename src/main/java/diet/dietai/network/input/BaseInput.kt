/*
 * Supplies the fields that every request input shares. Subclasses call super.manualMap() and add
 * their own keys, and they extend fieldsToHash() with the key names they contribute. Service
 * dependencies come lazily from the AppContainer singleton, so it must be set up before any map is
 * built.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import input.BaseInputProvider
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import diet.dietai.network.callables.AppContainer
import network.retry.UserAuthRepository

@Keep
abstract class BaseInput {
    /**
     * Resolved on first access, and it throws if AppContainer.instance is still null at that
     * point; the two properties below behave the same way.
     */
    val provider: BaseInputProvider by lazy {
        AppContainer.instance!!.baseInputProvider
    }
    val billinService: DietRepository by lazy {
        AppContainer.instance!!.billingService
    }
    val userAuthRepository: UserAuthRepository by lazy {
        AppContainer.instance!!.userAuthRepository
    }

    /**
     * Names the keys meant for hashing; subclasses append theirs to this list.
     */
    open fun fieldsToHash() = listOf("deviceId")

    open fun manualMap(): MutableMap<String, Any> {
        val deviceIdHash = (provider as AppInfoProvider).getDeviceId()
        val arrayMap = mutableMapOf<String, Any>(
            "deviceId" to deviceIdHash
        )

        val tokenFcm = (provider as AppInfoProvider).getLastFcmToken()
        if (tokenFcm != null) {
            arrayMap["notificationToken"] = tokenFcm
        }

        val abParam = (provider as AppInfoProvider).getNonBlankValue()
        if (abParam != null) {
            arrayMap["abParam"] = abParam
        }

        // Only the first stored purchase token is sent, so an empty list leaves pToken out.
        val token = (billinService as BillingLifecycle).getPurchaseTokenData().getOrNull(0)?.purchaseToken
        if (token != null) {
            arrayMap["pToken"] = token
        }

        // isO3Language gives the three-letter language code, while region takes the locale's
        // country code.
        arrayMap["language"] = AppUtils.getLocale().isO3Language
        arrayMap["region"] = AppUtils.getLocale().country

        return arrayMap
    }
}
