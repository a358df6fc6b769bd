package diet.dietai.dbilling

/** The subscription plans the paywall offers (BillingSkus.getSkuForPeriod gives each one's product). */
enum class BillingPeriod {
    MONTHLY,
    SIX_MONTH,
    YEARLY,
}

/** The paywall names the plans ProductPlan. */
typealias ProductPlan = BillingPeriod

/** The one-time products. */
enum class InAppProductType {
    LIFETIME,
}

/** The settings screen names the one-time products PurchaseType. */
typealias PurchaseType = InAppProductType
