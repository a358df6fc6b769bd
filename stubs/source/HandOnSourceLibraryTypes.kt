// Hand-on layer: library types the code imports under the invented package source; each is the real one.
@file:JvmName("HandOnSourceLibraryTypes")
package source

typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
