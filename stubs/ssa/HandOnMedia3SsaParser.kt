// Hand-on layer: media3-extractor's SsaParser under the invented name ssa.SsaSubtitleParser.
@file:JvmName("HandOnMedia3SsaParser")
@file:Suppress("unused")

package ssa

typealias SsaSubtitleParser = androidx.media3.extractor.text.ssa.SsaParser
