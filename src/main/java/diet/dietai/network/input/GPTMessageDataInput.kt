/*
 * Carries one chat message with optional image and text, plus its type and session id.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
data class GPTMessageDataInput(
    val image: String?,
    val message: String?,
    val type: String,
    val sessionId: String
)
