/*
 * Pairs a purchase token with its product and renewal flag.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class TokenProductDomainData(
    val purchaseToken: String,
    val product: String,
    val isRenewing: Boolean,
)
