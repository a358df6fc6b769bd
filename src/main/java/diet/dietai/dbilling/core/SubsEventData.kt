package diet.dietai.dbilling.core

import androidx.annotation.Keep

/**
 * SubsEventData encapsulates specific subscription event details.
 * It contains information about the purchased product and the purchase state.
 *
 * @property paymentState Defines the state of the purchase.
 * @property purchaseType Indicates the purchase type.
 * @property orderId Purchase order ID.
 * @property priceMicros Price in micro-units.
 * @property priceCode Price code.
 * @property purchaseTime Purchase time.
 * @property basePlan Base plan.
 * @property priceMicrosRaw Raw price in micro-units.
 * @property isRenew Indicates if the purchase is a renewal.
 * @property isConversion Indicates if the purchase is a conversion.
 * @property isFreeTrial Indicates if the purchase is a free trial.
 * @property isNewPurchase Indicates if the purchase is a new purchase.
 */
@Keep
data class SubsEventData(
  val paymentState: Int,
  val purchaseType: Int?,
  val orderId: String,
  val priceMicros: Long,
  val priceCode: String,
  val purchaseTime: Long,
  val basePlan: String,
  val priceMicrosRaw: Long,
  val isRenew: Boolean,
  val isConversion: Boolean,
  val isFreeTrial: Boolean,
  val isNewPurchase: Boolean,
)
