/*
 * Carries a reply's message text and the threadId it belongs to.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class GPTResultModel(
    val message: String,
    val threadId: String
)
