// Hand-on layer: the CameraX members CaptureHelper names differently (ImageProxy's planes and buffer, Packet's exif, transform and capture result).
@file:JvmName("HandOnCaptureMembers")
@file:Suppress("unused")

package app.camera.capture

import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.processing.Packet
import java.nio.ByteBuffer

/** ImageProxy.getPlanes() */
fun ImageProxy.planes(): Array<ImageProxy.PlaneProxy> = planes
/** PlaneProxy.getBuffer() */
fun ImageProxy.PlaneProxy.buffer(): ByteBuffer = buffer
/** Packet.getExif() */
val Packet<*>.resultExif get() = exif
/** Packet.getSensorToBufferTransform() */
val Packet<*>.sensorToBufferTransformMatrix: Matrix get() = sensorToBufferTransform
/** Packet.getCameraCaptureResult() */
val Packet<*>.captureConfig: CameraCaptureResult get() = cameraCaptureResult
/** CameraCharacteristicsCompat.get(key) (the shrunk j_2.a), its one public reader by key. */
fun <T> CameraCharacteristicsCompat.a(key: CameraCharacteristics.Key<T>): T? = get(key)
/** Quirks.get(quirkClass) (the shrunk l0_2.d). */
fun <T : Quirk> Quirks.d(quirkClass: Class<T>): T? = get(quirkClass)
