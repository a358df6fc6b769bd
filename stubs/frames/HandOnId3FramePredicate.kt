// Hand-on layer: media3's Id3Decoder.FramePredicate under the invented package frames.
@file:JvmName("HandOnId3FramePredicate")
@file:Suppress("unused")

package frames

/** evaluate(majorVersion, id0, id1, id2, id3): the only five-int boolean predicate served; the holder's always-false one is Id3Decoder.NO_FRAMES_PREDICATE. */
typealias FrameFilter = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
