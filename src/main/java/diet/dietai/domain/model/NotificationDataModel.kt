/*
 * Immutable notification payload with display text, subscriber and non-subscriber visibility
 * flags, an optional id and an optional link.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class NotificationDataModel(
    val title:String,
    val text:String,
    val showSubscriber:Boolean,
    val showNonSubscriber:Boolean,
    val id:Int?,
    val linkToOpen:String?)
