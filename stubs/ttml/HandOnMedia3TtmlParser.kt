// Hand-on layer: media3-extractor's TtmlParser under the invented name ttml.TtmlSubtitleParser.
@file:JvmName("HandOnMedia3TtmlParser")
@file:Suppress("unused")

package ttml

typealias TtmlSubtitleParser = androidx.media3.extractor.text.ttml.TtmlParser
