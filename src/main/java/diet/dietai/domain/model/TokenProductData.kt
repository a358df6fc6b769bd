/*
 * Plain holder pairing a purchase token with its product and whether it renews.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class TokenProductData(
    val purchaseToken: String,
    val product: String,
    val isRenewing: Boolean
)
