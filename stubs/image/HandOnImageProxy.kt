// Hand-on layer: CameraX's ImageProxy under the invented package image.
@file:JvmName("HandOnImageProxy")
@file:Suppress("unused")

package image

/** The image a packet carries (its planes' buffers are read). */
typealias CameraImage = androidx.camera.core.ImageProxy
/** The image a FutureCallback closes on failure (camera-core's own callbacks close an ImageProxy). */
typealias ImageResource = androidx.camera.core.ImageProxy
