// Hand-on layer: media3's Extractor and ExtractorsFactory under the invented package media.
@file:JvmName("HandOnMedia3Extractors")
@file:Suppress("unused")

package media

typealias Reader = androidx.media3.extractor.Extractor
/** createExtractors(): the one-extractor factories each media3 extractor holds as FACTORY. */
typealias ReaderFactory = androidx.media3.extractor.ExtractorsFactory
