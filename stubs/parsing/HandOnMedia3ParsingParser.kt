// Hand-on layer: media3-extractor's VobsubParser under the invented name parsing.VobsubSubtitleParser.
@file:JvmName("HandOnMedia3ParsingParser")
@file:Suppress("unused")

package parsing

typealias VobsubSubtitleParser = androidx.media3.extractor.text.vobsub.VobsubParser
