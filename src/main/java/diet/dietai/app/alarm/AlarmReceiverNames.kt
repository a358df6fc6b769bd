package diet.dietai.app.alarm

import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingSkus

/** The profile state's holder, as the receiver reads it: the repository itself. */
val UserProfileRepositoryImpl.profileStore: UserProfileRepositoryImpl
    get() = this

/**
 * The offer a non-buyer is shown is the one the introductory screen resolves (getIntroductoryParams):
 * the configured product and offer for the user's introductory variant.
 */
val BillingLifecycle.offerResolver: BillingSkus
    get() = billingDataProvider

/** The variant the offer is resolved for: whether the user gets the introductory purchase. */
fun BillingLifecycle.eligibleProducts(): Boolean = isIntroductoryPurchase()

/** The (product, offer id) pair for the variant, or null when none is configured. */
fun BillingSkus.resolveOffer(isIntroductory: Boolean): Pair<String, String>? = introductoryScreenData(isIntroductory)
