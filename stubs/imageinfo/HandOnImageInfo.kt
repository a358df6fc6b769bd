// Hand-on layer: CameraX's CameraCaptureResultImageInfo (an image info wrapping a capture result).
@file:JvmName("HandOnImageInfo")

package imageinfo

typealias WrapperHolder = androidx.camera.core.internal.CameraCaptureResultImageInfo
