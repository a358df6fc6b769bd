// Hand-on layer: the media3 and okio members AppContainer names by shrunk or other names.
@file:JvmName("HandOnAppContainerMembers")
@file:Suppress("unused")

package app.media

import androidx.media3.common.Format

/**
 * Format.sampleMimeType: the field media3's DefaultSubtitleParserFactory switches on (the same mime
 * types, with merge behaviour 1 for vtt, ssa, subrip and ttml and replace 2 for the others).
 */
val Format.n: String? get() = sampleMimeType
/** Format.initializationData: what the Dvb, Tx3g and Ssa parsers are built with. */
val Format.q: List<ByteArray> get() = initializationData

/** okio's Buffer.writeUtf8(string) */
fun okio.Buffer.writeText(string: String): okio.Buffer = writeUtf8(string)
