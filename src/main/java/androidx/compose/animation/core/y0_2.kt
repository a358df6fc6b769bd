package androidx.compose.animation.core

/**
 * The app's case of a class the shrinker merged into this package; the number picks the case.
 * 25: CampaignTracker's transaction checker, holding the CallableAnalyticService (b) that
 * PurchaseEventLogger asks whether a transaction was already logged.
 */
class y0_2(@JvmField val b: Any?, @JvmField val case: Int)
