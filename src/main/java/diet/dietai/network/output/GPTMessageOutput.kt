/*
 * Message response pairing the message text with a threadId string.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class GPTMessageOutput(
    val message: String,
    val threadId: String,
) : BaseOutput()
