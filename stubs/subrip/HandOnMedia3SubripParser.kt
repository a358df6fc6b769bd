// Hand-on layer (session 9, helper C): media3-extractor's SubripParser under the invented name subrip.SubripSubtitleParser.
@file:JvmName("HandOnMedia3SubripParser")
@file:Suppress("unused")

package subrip

typealias SubripSubtitleParser = androidx.media3.extractor.text.subrip.SubripParser
