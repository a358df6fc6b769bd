/*
 * Pairs a topic name with a time value in milliseconds.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class TopicsToSub(
    val topic: String,
    val timeMs: Long,
)
