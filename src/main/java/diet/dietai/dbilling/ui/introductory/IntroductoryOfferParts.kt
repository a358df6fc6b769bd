package diet.dietai.dbilling.ui.introductory

import androidx.compose.runtime.Composable
import app.provider.ProfileDataReader
import diet.dietai.dbilling.BillingSkus
import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed
import diet.dietai.domain.model.DFContentProviderProfileData

/** The offer's content (IntroductoryContent) under the name the offer screen calls it by. */
@Composable
fun IntroductoryOfferContent(
    isWinback: Boolean,
    hasCancelled: Boolean,
    timeRemaining: Long,
    purchaseResult: Boolean?,
    introductoryData: IntroductoryDataProcessed,
    isPromoSku: Boolean,
    description: String?,
    onClose: () -> Unit,
    onPurchase: () -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    onRetry: () -> Unit,
    onSwitchChanged: (Boolean) -> Unit,
) = IntroductoryContent(
    isWinback, hasCancelled, timeRemaining, purchaseResult, introductoryData, isPromoSku, description, onClose,
    onPurchase, onTerms, onPrivacy, onRetry, onSwitchChanged,
)

/** The Fit app's shared profile, or null (see [ProfileDataReader.readProfileData]). */
fun ProfileDataReader.getData(): DFContentProviderProfileData? = readProfileData()

/** Whether the shared profile is filled in. */
fun DFContentProviderProfileData.isComplete(): Boolean = isComplete

/**
 * The promotional products: the introductory offer's product and the winback offer's (the
 * products the time-limited offers are sold on).
 */
fun BillingSkus.promoSkus(): List<String> =
    listOfNotNull(introductoryScreenData(false)?.first, introductoryScreenData(true)?.first, winbackSku())
