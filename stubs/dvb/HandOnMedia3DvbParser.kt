// Hand-on layer: media3-extractor's DvbParser under the invented name dvb.DvbSubtitleParser.
@file:JvmName("HandOnMedia3DvbParser")
@file:Suppress("unused")

package dvb

typealias DvbSubtitleParser = androidx.media3.extractor.text.dvb.DvbParser
