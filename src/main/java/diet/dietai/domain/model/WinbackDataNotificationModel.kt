/*
 * Holds notification text for the cancellation and expiry cases, with every title and message
 * optional.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class WinbackDataNotificationModel(
    val isCancellation: Boolean,
    val titleCancel: String? = null,
    val messageCancel: String? = null,
    val titleExpire: String? = null,
    val messageExpire: String? = null,
)
