/*
 * Sends analytics events for step screens, sharing, Open Food Facts lookups, the pro purchase
 * screen and winback pushes. Each event is a Bundle of parameters passed with a fixed event name
 * to analytics.a. Every event method first calls setUserProperties, which re-reads the injected
 * auth, billing and app-info holders and passes five prm_ values to analytics.a.zzk, so the
 * properties follow the state at the moment of each event. init does the same once at
 * construction, so the auth holder must already contain a UserAuthModel when the logger is
 * created.
 */
package diet.dietai.app.di

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a
import diet.dietai.auth.AuthStateHolder
import input.BaseInputProvider
import diet.dietai.core.common.enums.OpenFoodFactsCompletion
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserAuthType
import diet.dietai.domain.repo.DietRepository
import network.retry.EventService
import network.retry.UserAuthRepository

class AnalyticsLogger(
    firebaseAnalytics: FirebaseAnalytics,
    baseInputProvider: BaseInputProvider,
    userAuthProvider: UserAuthRepository,
    dBillingNewService: DietRepository
) : EventService {

    /**
     * Constructor arguments kept as properties. setUserProperties casts three of them to concrete
     * holder types (AppInfoProvider, AuthStateHolder, BillingLifecycle), so injecting other
     * implementations of the declared types throws ClassCastException on the first call, which
     * already happens in init.
     */
    val analytics = firebaseAnalytics
    val baseInput = baseInputProvider
    val userAuth = userAuthProvider
    val billingService = dBillingNewService

    /** The analytics instance, as callers that log their own events read it. */
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics

    /** What every event here does first: the user properties are sent again, so they match the current state. */
    fun ensureInitialized() = setUserProperties()

    init {
        setUserProperties()
    }

    override fun logStepOpen(stepViewEnum: String, purpose: StepViewPurpose) {
        setUserProperties()
        val params = Bundle()
        params.putString("step", stepViewEnum)
        params.putString("step_mode", purpose.value)
        analytics.a(params,"step_open")
    }

    override fun logStepClose(
        stepViewEnum: String,
        purpose: StepViewPurpose,
        durationMs: Long,
        isSuccess: Boolean
    ) {
        setUserProperties()
        val params = Bundle()
        params.putString("step", stepViewEnum)
        params.putString("step_mode", purpose.value)
        // Booleans go in as the strings "true" or "false", while duration_ms stays a Long, so
        // is_success reaches analytics as text.
        params.putString("is_success", isSuccess.toString())
        params.putLong("duration_ms", durationMs)
        analytics.a(params, "step_close")
    }

    override fun logShareFood(place: String, success: Boolean) {
        setUserProperties()
        val params = Bundle()
        params.putString("place", place)
        params.putString("success", success.toString())
        analytics.a(params, "share_food")
    }

    override fun logShareDiet(place: String, daily: Boolean, success: Boolean) {
        setUserProperties()
        val params = Bundle()
        params.putString("daily", daily.toString())
        params.putString("place", place)
        params.putString("success", success.toString())
        analytics.a(params, "share_diet")
    }

    override fun logOpenFoodFactsCompleted(
        barcode: Long,
        completion: OpenFoodFactsCompletion
    ) {
        setUserProperties()
        val params = Bundle()
        // Unlike the string parameters, the barcode keeps its numeric Long type in the bundle.
        params.putLong("barcode", barcode)
        params.putString("completion", completion.value)
        analytics.a(params, "open_food_facts_completed")
    }

    override fun logBuyProClose(
        from: String,
        isIntroductory: Boolean,
        isSubscribed: Boolean
    ) {
        setUserProperties()
        val params = Bundle()
        params.putString("from", from)
        params.putString("is_introductory", isIntroductory.toString())
        params.putString("is_subscribed", isSubscribed.toString())
        analytics.a(params, "buy_pro_close")
    }

    override fun logBuyProOpen(
        from: String,
        isIntroductory: Boolean
    ) {
        setUserProperties()
        val params = Bundle()
        params.putString("from", from)
        params.putString("is_introductory", isIntroductory.toString())
        analytics.a(params, "buy_pro_open")
    }

    /** A winback push handled: the purchase token the store reported after the re-query (empty if none). */
    override fun storeAnalyticsWinBackCaseEvent(token: String) {
        setUserProperties()
        val params = Bundle()
        params.putString("token", token)
        analytics.a(params, "winback_case")
    }

    /**
     * Builds each property from current state. prm_is_subs_active is the isSubscribed value as
     * text, and every value is read again on each call rather than cached.
     */
    fun setUserProperties(){
        val baseInputProvider = baseInput as AppInfoProvider
        val variantName = baseInputProvider.nonBlankValue ?: "none"
        // A blank but non-null value passes the elvis above, so takeIf turns it into "none" too;
        // for example, "  " gives "none", and so does null.
        val checkedVariantName = variantName.takeIf { it.isNotBlank() } ?: "none"
        // userAuth.value must be a UserAuthModel, so a null or other value throws here before any
        // property is passed on. The local name shadows the property, which is why the anonymous
        // check below goes through this.userAuth.
        val userAuth = (userAuth as AuthStateHolder).userAuth.value as UserAuthModel
        val userId = userAuth.userId
        analytics.a.zzk(null, "prm_user_id", userId, false)
        analytics.a.zzk(null,"prm_is_subs_active", (billingService as BillingLifecycle).isSubscribed.value.toString(), false)
        // Re-reads the state value instead of using the local model; the result is "true" for
        // every authType except GOOGLE.
        analytics.a.zzk(null,"prm_is_anonymous", (((this.userAuth as AuthStateHolder).userAuth.value as UserAuthModel).authType != UserAuthType.GOOGLE).toString(), false)
        analytics.a.zzk(null,"prm_device_id", baseInputProvider.deviceId, false)
        analytics.a.zzk(null, "prm_ab_param", checkedVariantName, false)
        analytics.a.zzL(null)
    }

    /** Brings the user properties up to date before an event is logged (setUserProperties). */
    fun prepare() = setUserProperties()
}
