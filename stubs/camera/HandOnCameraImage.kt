// Hand-on layer: CameraX's ImageProxy and SafeCloseImageReaderProxy under the names the postview conversion uses.
@file:JvmName("HandOnCameraImage")

package camera

typealias CameraImage = androidx.camera.core.ImageProxy
typealias SafeImageReader = androidx.camera.core.SafeCloseImageReaderProxy
