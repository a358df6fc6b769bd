// Hand-on layer: CameraX's CameraCaptureResultImageInfo (an image info wrapping a capture result).
@file:JvmName("HandOnImageInfoS9D")

package imageinfo

typealias WrapperHolder = androidx.camera.core.internal.CameraCaptureResultImageInfo
