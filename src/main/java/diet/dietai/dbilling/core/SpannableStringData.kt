/*
 * Describes one styled text range by start and end positions, a span ID and its
 * SpannableStringType.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
data class SpannableStringData (val startIndex: Int, val endIndex: Int, val spanId: Int, val type: SpannableStringType)
