/*
 * Gathers several camera helpers behind one class whose only field, target, holds whatever the
 * chosen constructor and kind put there: a map, a set, a device quirk, a JPEG metadata corrector
 * or a caller-given object. Methods that use target cast it to the type they need, so each works
 * only on an instance built for it and fails at the cast otherwise. extractJpegResult and the
 * companion's convertYuvResult both turn an EncodeRequest's packet into a CaptureResult2. The
 * first copies and optionally trims the JPEG bytes, and the second encodes the image and re-bases
 * its crop geometry. Most other interface members do nothing or forward to target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.camera.capture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Size
import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.utils.f
import androidx.camera.core.impl.utils.q_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.`ImageUtil$CodecFailedException`
import androidx.camera.core.internal.utils.a_2
import camerasupport.CapabilityUtil
import camerasupport.CaptureResultListener
import coil.util.d_2
import com.google.common.util.concurrent.y_2
import descriptors.TypeDescriptor
import devicequirks.DeviceQuirkList
import encoding.EncodeRequest
import exif.ExifReader
import function.SyncFunction
import futures.AsyncTransform
import futures.FutureHelpers
import futures.FutureListener
import image.CameraImage
import image.ImageResource
import jpegfix.JpegMetadataCorrector
import kotlinx.serialization.json.internal.k_2
import logging.CameraLog
import memorycache.CacheKey
import memorycache.CachedValue
import memorycache.StrongCache
import options.RequestOptionsBuilder
import packet.CaptureResult2
import weakcache.WeakCache
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

class CaptureHelper : ZoomSource, CaptureResultListener, StrongCache, FutureListener, AsyncTransform {
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(kind: Int) {
        // Kind 2 stores a HashSet and kind 8 the result of DeviceQuirkList.quirks.d for
        // SmallDisplaySizeQuirk, which may be null. Any other kind stores the ConcurrentHashMap
        // that lookup reads.
        when (kind) {
            2 -> target = HashSet<Any?>()
            8 -> target = DeviceQuirkList.quirks.d(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            else -> target = ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(quirks: l0_2, kind: Int) {
        // Kind 10 stores the quirk that shouldUseFlashModeTorch reads and kind 17 the
        // JpegMetadataCorrector that extractJpegResult reads. Any other kind stores the
        // CaptureSessionOnClosedNotCalledQuirk, and each quirk lookup may give null.
        when (kind) {
            10 -> target = quirks.d(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
            17 -> target = JpegMetadataCorrector(quirks)
            else -> target = quirks.d(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
        }
    }

    constructor()

    override fun trimMemory(level: Int) {}

    override fun onCaptureResult(result: TotalCaptureResult) {}

    /**
     * Runs the SyncFunction in target on the calling thread and passes its result to
     * FutureHelpers.immediate; an exception from the function is thrown here before any future
     * exists.
     */
    override fun apply(input: Any?): y_2 {
        return FutureHelpers.immediate((target as SyncFunction).apply(input))
    }

    /**
     * Works in two levels: descriptor picks an inner map from the ConcurrentHashMap target, then
     * key picks the value. The result is null when either level has no entry.
     */
    fun lookup(descriptor: TypeDescriptor, key: k_2?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val value = map?.get(key)
        if (value == null) {
            return null
        }
        return value
    }

    /**
     * Never returns less than 1.0, so minZoom never exceeds it: a missing value or 0.5 gives 1.0,
     * while 4.0 is returned as is.
     */
    override fun maxZoom(): Float {
        val zoom = (target as j_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (zoom == null) return 1.0f
        if (zoom < 1.0f) return 1.0f
        return zoom
    }

    override fun minZoom(): Float {
        return 1.0f
    }

    override fun addRequestOptions(builder: RequestOptionsBuilder) {}

    override fun onFailure(t: Throwable) {
        (target as ImageResource).close()
    }

    override fun resetZoom() {}

    fun extractJpegResult(captureResult: EncodeRequest, format: Int): CaptureResult2 {
        val packet = captureResult.packet
        val corrector = target as JpegMetadataCorrector
        val imageProxy = packet.data as CameraImage
        // With no quirk the plane is copied as is; with the quirk, the marker walk below may trim
        // the copy.
        val quirk = corrector.quirk as IncorrectJpegMetadataQuirk?
        var startIndex = 0
        var jpegImageData: ByteArray
        if (quirk != null) {
            val buffer = imageProxy.planes()[0].buffer()
            val bufferSize = buffer.capacity()
            jpegImageData = ByteArray(bufferSize)
            (buffer as Buffer).rewind()
            buffer.get(jpegImageData)
            // Walk the JPEG segments up to the start-of-scan marker; if the chain breaks,
            // keep the data from the next start-of-image marker on.
            var searchIndex = 2
            var segmentIndex = 2
            while (true) {
                // Each segment is FF, a marker and a big-endian length that counts its own two
                // bytes, so the next segment starts length + 2 bytes on: at index 2, FF E1 00 10
                // moves the walk to 20. The bound of 4 keeps the length bytes in range.
                if (segmentIndex + 4 <= bufferSize && jpegImageData[segmentIndex] == 0xFF.toByte()) {
                    if (jpegImageData[segmentIndex + 1] != 0xDA.toByte()) {
                        segmentIndex += ((jpegImageData[segmentIndex + 2].toInt() and 0xFF) shl 8 or
                            (jpegImageData[segmentIndex + 3].toInt() and 0xFF)) + 2
                        continue
                    }
                } else {
                    // Looks from index 2 for the first FF D8 pair; if there is none, startIndex
                    // becomes -1 and the whole copy is kept.
                    while (true) {
                        val nextIndex = searchIndex + 1
                        if (nextIndex >= bufferSize) {
                            startIndex = -1
                            break
                        }
                        if (jpegImageData[searchIndex] == 0xFF.toByte() && jpegImageData[nextIndex] == 0xD8.toByte()) {
                            startIndex = searchIndex
                            break
                        }
                        searchIndex = nextIndex
                    }
                    if (startIndex == -1) {
                        break
                    }
                }
                // Reached with startIndex 0 at start-of-scan, which only cuts the array to the
                // buffer limit. It is also reached at a found start-of-image, which drops the
                // bytes before it as well.
                jpegImageData = Arrays.copyOfRange(jpegImageData, startIndex, buffer.limit())
                break
            }
        } else {
            val buffer = imageProxy.planes()[0].buffer()
            jpegImageData = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(jpegImageData)
        }
        val exif = packet.resultExif
        // Throws NullPointerException when the packet has no result Exif; all other fields pass
        // through from the packet unchanged.
        Objects.requireNonNull(exif)
        val size = packet.size
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        val sensorToBufferTransformMatrix = packet.sensorToBufferTransformMatrix
        val captureConfig = packet.captureConfig
        return CaptureResult2(
            jpegImageData,
            exif,
            format,
            size,
            cropRect,
            rotationDegrees,
            sensorToBufferTransformMatrix,
            captureConfig
        )
    }

    /**
     * Always a miss: set writes to the WeakCache in target, but get never reads it.
     */
    override fun get(key: CacheKey): CachedValue? {
        return null
    }

    /**
     * True only when the quirk is present and either the SDK is below P or findCapability returns
     * something other than 5. For example, SDK 30 with a result of 5 gives false, while SDK 27
     * gives true. A null target gives false, and each call logs the result.
     */
    fun shouldUseFlashModeTorch(): Boolean {
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        var shouldUseFlashModeTorch = false
        if (quirk != null) {
            val characteristics: j_2 = quirk.a
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || CapabilityUtil.findCapability(characteristics, 5) != 5
            ) {
                shouldUseFlashModeTorch = true
            }
        }
        CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $shouldUseFlashModeTorch")
        return shouldUseFlashModeTorch
    }

    override fun onSuccess(result: Any?) {}

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        (target as WeakCache).set(key, bitmap, extras, d_2.d(bitmap))
    }

    companion object {
        // Encodes the YUV image to JPEG and reads the Exif of the result.
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun convertYuvResult(captureResult: EncodeRequest): CaptureResult2 {
            val packet = captureResult.packet
            val imageProxy = packet.data as CameraImage
            val cropRect: Rect = packet.cropRect
            val jpegImageData: ByteArray
            // An encoding failure becomes ImageCaptureException code 1, and an Exif read failure
            // below becomes code 0.
            try {
                jpegImageData = a_2.c(
                    imageProxy,
                    cropRect,
                    captureResult.jpegQuality,
                    packet.rotationDegrees
                )
            } catch (e: `ImageUtil$CodecFailedException`) {
                throw ImageCaptureException(1, "Failed to encode the image to JPEG.", e)
            }
            val exif: f
            try {
                val stream = ByteArrayInputStream(jpegImageData)
                exif = f(ExifReader(stream))
            } catch (e: IOException) {
                throw ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e)
            }
            // The output is the crop alone, so size and rect take its width and height at origin
            // 0,0. For example, crop (100, 50)-(740, 530) gives size 640x480 and rect (0, 0, 640,
            // 480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees = packet.rotationDegrees
            val sensorToBufferTransformMatrix = packet.sensorToBufferTransformMatrix
            val unitRect: RectF = q_2.a
            // Translating a copy leaves the packet's matrix unchanged; the shift by (-left, -top),
            // here (-100, -50), maps sensor points into the cropped image. The format is fixed at
            // 256 here rather than passed in.
            val matrix = Matrix(sensorToBufferTransformMatrix)
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            val captureConfig = packet.captureConfig
            return CaptureResult2(
                jpegImageData,
                exif,
                256,
                size,
                rect,
                rotationDegrees,
                matrix,
                captureConfig
            )
        }
    }
}
