// Hand-on layer: media3-extractor's SubripParser under the invented name subrip.SubripSubtitleParser.
@file:JvmName("HandOnMedia3SubripParser")
@file:Suppress("unused")

package subrip

typealias SubripSubtitleParser = androidx.media3.extractor.text.subrip.SubripParser
