// Hand-on layer (session 9, helper C): media3-extractor's TtmlParser under the invented name ttml.TtmlSubtitleParser.
@file:JvmName("HandOnMedia3TtmlParser")
@file:Suppress("unused")

package ttml

typealias TtmlSubtitleParser = androidx.media3.extractor.text.ttml.TtmlParser
