package diet.dietai.core.common.utils

import diet.dietai.core.common.models.FitPromoTimer
import diet.dietai.core.common.models.InAppPurchaseSkus
import diet.dietai.core.common.models.ProFeaturesContainerV2

/*
 * Remote-config settings under the names their callers read them by. Where a *Setting holds the
 * key, the name hands on to it; the others are settings of their own (key, type, default).
 */

/** Terms of service URL (`termsOfServiceURL`). */
object TermsUrlConfig {
    fun get(): Any? = TermsOfServiceUrlSetting.setting.read()
}

/** Privacy policy URL (`privacyPolicyURL`). */
object PrivacyUrlConfig {
    fun get(): Any? = PrivacyPolicyUrlSetting.setting.read()
}

/** Hard or soft paywall (`paywallUxMode`). */
object PaywallUxModeConfig {
    fun get(): Any? = PaywallUxModeSetting.setting.read()
}

/** Support contact (`contactEmail`). */
object SupportConfig {
    val contactEmail = ConfigEntry<Any?>(ContactEmailSetting.setting)
}

/** Fit AI promotion switches (`fitPromoTimer`). */
object FitPromoTimerConfig {
    val entry = ConfigEntry<FitPromoTimer>(FitPromoTimerSetting.setting)
}

/** Pro features shown on the offers (`proFeaturesV3`). */
object ProFeaturesConfig {
    val entry = ConfigEntry<ProFeaturesContainerV2>(ProFeaturesV3Setting.setting)
}

/** The products sold (`inAppPurchaseSkus`); by default the built-in SKU set. */
object InAppSkusConfig : CachedPreference("inAppPurchaseSkus", InAppPurchaseSkus::class.java, InAppPurchaseSkus())

/** The same product setting as [InAppSkusConfig]. */
object RemoteConfigHolder {
    @JvmField
    val configHolder = ConfigEntry<Any?>(InAppSkusConfig)
}

/** Settings read by name from several screens. */
object RemoteConfigValues {
    val inAppPurchaseSkus = ConfigEntry<Any?>(InAppSkusConfig)

    /** The step (by value) after which the review is asked (`rate_watch_step2`); blank or "none" is off. */
    val ratingStep = ConfigEntry<String>(RateWatchStep2Setting.setting)
}

/** Days a cached purchase token is trusted offline (`offlineTokenCheck`); 0 always asks the store. */
object OfflineTokenCheckConfig : CachedPreference("offlineTokenCheck", Int::class.javaPrimitiveType!!, 0)

/** 1 skips the home paywall in the first session (`firstSessionPaywall`). */
object FirstSessionPaywallConfig : CachedPreference("firstSessionPaywall", Int::class.javaPrimitiveType!!, 0)

/** Bits that soften paywalls: 1 first-session home, 2 step result (`paywallModeMask`). */
object PaywallModeMaskConfig : CachedPreference("paywallModeMask", Int::class.javaPrimitiveType!!, 0)

/** Minutes before the paywall is shown (`paywallDelay`). */
object PaywallDelayConfig : CachedPreference("paywallDelay", Long::class.javaPrimitiveType!!, 0L)
