// Hand-on layer: CameraX's processing Packet (the image-capture pipeline's packet) under the name the app's copy
// of its input-to-packet step uses; the packet is built with Packet.of, whose format is the image's own.
@file:JvmName("HandOnProcessingPacket")

package processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.processing.Packet

typealias ImagePacket = Packet<*>

fun ImagePacket(
    image: ImageProxy,
    exif: Exif?,
    format: Int,
    size: Size,
    cropRect: Rect,
    rotationDegrees: Int,
    sensorToBufferTransform: Matrix,
    cameraCaptureResult: CameraCaptureResult
): Packet<ImageProxy> {
    require(format == image.format) { "a packet of an image has the image's format" }
    return Packet.of(image, exif, size, cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult)
}
