package diet.dietai.dbilling.ui.common

import dispatch.ContentSlot
import androidx.annotation.Keep

/**
 * IntroductoryDataProcessed is a data class representing the processed
 * introductory pricing information that will be displayed to the user,
 * such as unit price, full price text, price description, discount text,
 * limited title, and offer identifier.
 *
 * @property unitPrice Represents the unit price to be displayed.
 * @property fullPriceText Represents the full price text.
 * @property priceDesc Represents a description of the price.
 * @property discountText Represents the discount text.
 * @property limitedTitle Represents the limited-time offer title.
 * @property limitedTitleAnnotated Annotated limited title.
 * @property fitAITitle FitAI title.
 * @property offerId Represents the offer id.
 */
@Keep
data class IntroductoryDataProcessed(
  val unitPrice: String,
  val fullPriceText: String,
  val priceDesc: String,
  val discountText: String,
  val limitedTitle: String?,
  val limitedTitleAnnotated: ContentSlot?,
  val fitAITitle: ContentSlot?,
  val offerId: String?,
)
