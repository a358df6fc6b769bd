// Hand-on layer: media3's SubtitleParser and SubtitleParser.Factory; the code writes the factory's create as
// createParser and getCueReplacementBehavior as getPriority.
@file:JvmName("HandOnSubtitle")

package subtitle

import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser

typealias Parser = SubtitleParser

interface ParserFactory : SubtitleParser.Factory {
    fun createParser(format: Format?): SubtitleParser

    fun getPriority(format: Format?): Int

    override fun create(format: Format): SubtitleParser = createParser(format)

    override fun getCueReplacementBehavior(format: Format): Int = getPriority(format)
}
