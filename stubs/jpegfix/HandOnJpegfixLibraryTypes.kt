// Hand-on layer: library types the code imports under the invented package jpegfix; each is the real one.
@file:JvmName("HandOnJpegfixLibraryTypes")
package jpegfix

typealias JpegMetadataCorrector = androidx.camera.core.internal.compat.workaround.JpegMetadataCorrector
