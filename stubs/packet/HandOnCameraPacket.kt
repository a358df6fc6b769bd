// Hand-on layer: CameraX's processing Packet of JPEG bytes under the invented package packet.
@file:JvmName("HandOnCameraPacket")
@file:Suppress("unused", "FunctionName")

package packet

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.processing.Packet

typealias CaptureResult2 = Packet<ByteArray>

/** Packet.of(...); the callers check the Exif for null before building (Objects.requireNonNull), Packet.of takes it non-null.
 * Packet.of(data, exif, format, size, cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult) */
fun CaptureResult2(
    data: ByteArray, exif: Exif?, format: Int, size: Size, cropRect: Rect, rotationDegrees: Int,
    sensorToBufferTransform: Matrix, cameraCaptureResult: CameraCaptureResult,
): Packet<ByteArray> = Packet.of(data, requireNotNull(exif), format, size, cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult)
