// Hand-on layer: media3-extractor's Tx3gParser under the invented name tx3g.Tx3gSubtitleParser.
@file:JvmName("HandOnMedia3Tx3gParser")
@file:Suppress("unused")

package tx3g

typealias Tx3gSubtitleParser = androidx.media3.extractor.text.tx3g.Tx3gParser
