// Hand-on layer: media3-extractor's SubtitleParser and its Factory under the invented package subtitles.
@file:JvmName("HandOnSubtitleParsers")
@file:Suppress("unused")

package subtitles

typealias SubtitleParser = androidx.media3.extractor.text.SubtitleParser
/** supportsFormat, getCueReplacementBehavior and create (the file names them supportsMimeType, getSubtitleTrackType, createSubtitleDecoder). */
typealias SubtitleParserFactory = androidx.media3.extractor.text.SubtitleParser.Factory
