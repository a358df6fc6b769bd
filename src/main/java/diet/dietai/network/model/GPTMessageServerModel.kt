/*
 * Holds one message as role and content strings; the companion permits extensions.
 */
package diet.dietai.network.model

import androidx.annotation.Keep

@Keep
data class GPTMessageServerModel(
    val role: String,
    val content: String,
) {
    companion object
}
