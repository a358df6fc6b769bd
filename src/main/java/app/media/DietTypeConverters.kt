/*
 * Converts between JSON text and the lists, maps and sets stored as strings, looks up enum entries
 * by id, and builds a fixed retry policy, all through static companion functions. The instance
 * side fills several unrelated interfaces: it trims long stack traces, caches a boot clock reading
 * once, starts a daemon cleaner thread and creates empty collections. Its convert method either
 * turns an image packet into a rotated Bitmap or turns a capture input into an image packet with
 * crop, rotation and transform set. The kind given at construction decides which branch convert
 * and construct take; the other members ignore it.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.Log
import android.util.Size

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.media3.common.Format

import camera.CameraImage
import camera.SafeImageReader
import capture.CaptureInput
import cleanup.CleanerReference
import cleanup.ResourceCleaner
import clock.BootClock

import com.google.android.gms.internal.measurement.zzqd
import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor

import crash.StackTraceTrimmer
import dependency.DependencyContainer

import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.JsonUtils
import diet.dietai.data.room.`Converters$fromIngredientServingJSON$listType$1`
import diet.dietai.data.room.`Converters$fromLoggedMealJSON$listType$1`
import diet.dietai.data.room.`Converters$stringToMap$listType$1`
import diet.dietai.data.room.`Converters$stringToMapFloat$listType$1`
import diet.dietai.data.room.`Converters$stringToSet$listType$1`
import diet.dietai.domain.model.DietPlan

import exif.ExifReader
import flags.FeatureFlags
import imageinfo.WrapperHolder
import measurement.FlagSupplier
import processing.ImagePacket
import quirks.QuirkRegistry
import settings.PolicyTransform
import settings.RetryPolicy
import subtitle.Parser
import subtitle.ParserFactory
import support.ImageReaders
import support.SessionData
import tasks.ReferenceDrainTask
import timing.TimeRecorder
import util.Checks

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque

import org.json.JSONObject

/**
 * Only the values 22 (in convert) and 15 (in construct) change behaviour; any other kind falls to
 * the default branch of both.
 */
class DietTypeConverters(@JvmField val kind: Int) : InstanceFactory, FlagSupplier, TimeRecorder,
    androidx.compose.ui.text.font.E_2, PolicyTransform, ObjectConstructor<Any>, StackTraceTrimmer, ParserFactory {

    companion object {
        /**
         * With kind 0, this instance's convert takes the capture-input path and its construct
         * returns a LinkedHashMap.
         */
        @JvmField
        val DEFAULT = DietTypeConverters(0)

        @JvmStatic
        fun defaultPolicy(source: DietTypeConverters?): RetryPolicy {
            val sessionData = SessionData(8)
            val featureFlags = FeatureFlags(true, false, false)
            // Valid for one hour
            val expiresAt = System.currentTimeMillis() + 3600000
            return RetryPolicy(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun parseDietPlan(json: String?): DietPlan? {
            // Null, empty or whitespace-only input returns null without creating a Gson instance.
            if (json != null && !json.isBlank()) {
                return Gson().b(DietPlan::class.java, json) as DietPlan?
            }
            return null
        }

        @JvmStatic
        fun fromIngredientServingJSON(value: String): List<*> {
            if (value.isBlank()) return emptyList<Any?>()
            return try {
                // The target type comes from this `.type` value rather than from the declared
                // List<*>, so it decides the element types Gson produces.
                val type = `Converters$fromIngredientServingJSON$listType$1`().type
                Gson().fromJson<List<*>>(value, type) ?: emptyList<Any?>()
            } catch (e: Exception) {
                Log.e("Converters", "Error parsing logged meal JSON: $value", e)
                emptyList<Any?>()
            }
        }

        @JvmStatic
        fun serializeList(list: List<*>): String = Gson().toJson(list)

        @JvmStatic
        fun fromLoggedMealJSON(value: String): List<*> {
            if (value.isBlank()) return emptyList<Any?>()
            return try {
                val type = `Converters$fromLoggedMealJSON$listType$1`().type
                Gson().fromJson<List<*>>(value, type) ?: emptyList<Any?>()
            } catch (e: Exception) {
                Log.e("Converters", "Error parsing logged meal JSON: $value", e)
                emptyList<Any?>()
            }
        }

        @JvmStatic
        fun serializeStringMap(map: Map<*, *>): String = JsonUtils.mapToJson(map)

        @JvmStatic
        fun findExerciseLevel(id: String?): ExerciseLevelEnums? =
            ExerciseLevelEnums.entries.find { it.id == id }

        @JvmStatic
        fun stringToMap(map: String): Map<*, *> {
            if (map.isBlank()) return emptyMap<Any?, Any?>()
            return try {
                val type = `Converters$stringToMap$listType$1`().type
                Gson().fromJson<Map<*, *>>(map, type) ?: emptyMap<Any?, Any?>()
            } catch (e: Exception) {
                Log.e("Converters", "Error parsing string map: $map", e)
                emptyMap<Any?, Any?>()
            }
        }

        @JvmStatic
        fun stringToMapFloat(map: String): Map<*, *> {
            if (map.isBlank()) return emptyMap<Any?, Any?>()
            return try {
                val type = `Converters$stringToMapFloat$listType$1`().type
                Gson().fromJson<Map<*, *>>(map, type) ?: emptyMap<Any?, Any?>()
            } catch (e: Exception) {
                Log.e("Converters", "Error parsing float map: $map", e)
                emptyMap<Any?, Any?>()
            }
        }

        @JvmStatic
        fun findMealType(id: String?): MealTypeEnum? =
            MealTypeEnum.entries.find { it.id == id }

        @JvmStatic
        fun stringToSet(map: String): Set<*> {
            if (map.isBlank()) return emptySet<Any?>()
            return try {
                val type = `Converters$stringToSet$listType$1`().type
                Gson().fromJson<Set<*>>(map, type) ?: emptySet<Any?>()
            } catch (e: Exception) {
                Log.e("Converters", "Error parsing string set: $map", e)
                emptySet<Any?>()
            }
        }
    }

    /**
     * The JSON argument is not read; the result is always the policy from defaultPolicy.
     */
    override fun createPolicy(source: DietTypeConverters?, json: JSONObject?): RetryPolicy = defaultPolicy(source)

    // Keeps the first and the last 512 frames of long stack traces
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // An array of 1024 frames or fewer is returned as the same instance, not copied. With 1500
        // frames, indices 0 to 511 and 988 to 1499 are kept, dropping the middle 476.
        if (elements.size <= 1024) return elements
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        // The two copies fill all 1024 slots, so no null stays in the array after the cast.
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    /**
     * The same priority is returned for every format, including null.
     */
    override fun getPriority(format: Format?): Int = 1

    override fun recordElapsedRealtime() {
        // The outer lock lets only one caller through to the read at a time, so within this method
        // readTime runs only until initialized is set. STATE_LOCK guards the flag and cached
        // value, and readTime runs outside it.
        synchronized(BootClock.LOCK) {
            val stateLock = BootClock.STATE_LOCK
            synchronized(stateLock) {
                // Returning from inside the inner block releases both locks.
                if (BootClock.initialized) return
            }
            val time = BootClock.readTime()
            synchronized(stateLock) {
                SystemClock.elapsedRealtime()
                BootClock.cachedTime = time
                BootClock.initialized = true
            }
        }
    }

    override fun release() {}

    @Throws(Exception::class)
    fun convert(input: Any?): Any {
        when (kind) {
            22 -> {
                val packet = input as ImagePacket
                var reader: SafeImageReader? = null
                try {
                    val format = packet.format
                    val data = packet.data
                    val rotationDegrees = packet.rotationDegrees
                    val bitmap: Bitmap
                    // Format 35 is handled as YUV, matching the error text in the catch below. For
                    // 90 or 270 degrees the reader's width and height are swapped: a 640x480 image
                    // at 90 gives a 480x640 reader, while 180 keeps 640x480.
                    if (format == 35) {
                        val image = data as CameraImage
                        val rotated = rotationDegrees % 180 != 0
                        val width = if (rotated) image.getHeight() else image.getWidth()
                        val height = if (rotated) image.getWidth() else image.getHeight()
                        reader = SafeImageReader(ImageReaders.newImageReader(width, height, 1, 2))
                        // The buffer holds 4 bytes per pixel of the unrotated size; for 640x480
                        // that is 1,228,800 bytes.
                        val rgbImage = ImageProcessingUtil.convertYUVToRGB(
                            image, reader,
                            ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4),
                            rotationDegrees, false
                        )
                        // The source image is closed before the null check, so it is released even
                        // when conversion returns null.
                        image.close()
                        if (rgbImage == null) {
                            throw ImageCaptureException(0, "Can't covert YUV to RGB", null)
                        }
                        bitmap = ImageUtil.createBitmapFromImageProxy(rgbImage)
                        rgbImage.close()
                    } else {
                        // Besides 35, only 256 is accepted; any other format throws
                        // IllegalArgumentException, which the catch below does not wrap.
                        if (format != 256) {
                            throw IllegalArgumentException("Invalid postview image format : " + packet.format)
                        }
                        val image = data as CameraImage
                        val baseBitmap = ImageUtil.createBitmapFromImageProxy(image)
                        image.close()
                        val matrix = Matrix()
                        matrix.postRotate(rotationDegrees.toFloat())
                        // The matrix rotates the decoded bitmap with filtering, so at 90 degrees a
                        // 4000x3000 bitmap becomes 3000x4000.
                        bitmap = Bitmap.createBitmap(baseBitmap, 0, 0, baseBitmap.width, baseBitmap.height, matrix, true)
                    }
                    return bitmap
                } catch (e: UnsupportedOperationException) {
                    val source = if (packet.format == 35) "YUV" else "JPEG"
                    throw ImageCaptureException(0, "Can't convert $source to bitmap", e)
                } finally {
                    // The reader exists only on the format 35 path and is closed here whether the
                    // conversion succeeded or threw.
                    reader?.close()
                }
            }

            else -> {
                val captureInput = input as CaptureInput
                val image = captureInput.image
                val request = captureInput.request
                // For JPEG formats the whole first plane is copied into a byte array for parsing.
                // The buffer is rewound before the copy and again afterwards, so later readers of
                // the plane start at position 0. An IOException becomes ImageCaptureException code
                // 1.
                val exif: androidx.camera.core.impl.utils.f? = if (ImageUtil.isJpegFormats(image.getFormat())) {
                    try {
                        androidx.camera.core.impl.utils.f.b
                        val buffer = image.getPlanes()[0].getBuffer()
                        buffer.rewind()
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        val stream = ByteArrayInputStream(bytes)
                        val parsed = androidx.camera.core.impl.utils.f(ExifReader(stream))
                        image.getPlanes()[0].getBuffer().rewind()
                        parsed
                    } catch (e: IOException) {
                        throw ImageCaptureException(1, "Failed to extract EXIF data.", e)
                    }
                } else {
                    null
                }
                // When this quirk is registered, nothing more happens in this chain and flow goes
                // to the request-based packet below, skipping the adjusted-rotation path even for
                // JPEG.
                if (QuirkRegistry.quirks.get(ImageCaptureRotationOptionQuirk::class.java) != null) {
                    androidx.camera.core.impl.F_2.i
                } else if (ImageUtil.isJpegFormats(image.getFormat())) {
                    Checks.checkNotNull(exif, "JPEG image must have exif.")
                    val size = Size(image.getWidth(), image.getHeight())
                    // The rotation left to apply is the request rotation minus exif.a(). With a
                    // request of 90 and a() returning 0, the remainder is 90 and a 4000x3000 size
                    // becomes 3000x4000; if a() returns 90, the remainder is 0 and the size is
                    // kept.
                    val rotationDegrees = request.rotationDegrees - exif!!.a()
                    val rotatedSize = if (TransformUtils.is90or270(TransformUtils.within360(rotationDegrees))) {
                        Size(size.height, size.width)
                    } else {
                        size
                    }
                    // This matrix maps the unrotated buffer rectangle onto the rotated one, and
                    // both the crop and the sensor transform below are moved through it.
                    val transform = TransformUtils.getRectToRect(
                        RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                        RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                        rotationDegrees,
                        false
                    )
                    val cropBounds = RectF(request.cropRect)
                    transform.mapRect(cropBounds)
                    // Rotation can leave left greater than right or top greater than bottom, so
                    // the rect is sorted before rounding to integer bounds.
                    cropBounds.sort()
                    val cropRect = Rect()
                    cropBounds.round(cropRect)
                    val exifRotation = exif.a()
                    val sensorToBuffer = Matrix(request.sensorToBufferTransform)
                    // postConcat applies the rotation after the request's sensor-to-buffer
                    // mapping, giving sensor coordinates into the rotated buffer.
                    sensorToBuffer.postConcat(transform)
                    // The capture result comes from the image info when it is a WrapperHolder;
                    // otherwise a new DefaultCaptureResult(8) is used.
                    val captureResult: androidx.camera.core.impl.p_2 =
                        if (image.getImageInfo() is WrapperHolder) (image.getImageInfo() as WrapperHolder).captureResult
                        else DefaultCaptureResult(8)
                    image.getFormat()
                    // In this packet the rotation field holds exif.a(), not the request rotation
                    // used in the packet below.
                    return ImagePacket(image, exif, image.getFormat(), rotatedSize, cropRect, exifRotation, sensorToBuffer, captureResult)
                }
                // Here crop, rotation and transform come unchanged from the request, and the size
                // is the image's own width and height.
                val cropRect = request.cropRect
                val rotationDegrees = request.rotationDegrees
                val transform = request.sensorToBufferTransform
                val captureResult: androidx.camera.core.impl.p_2 =
                    if (image.getImageInfo() is WrapperHolder) (image.getImageInfo() as WrapperHolder).captureResult
                    else DefaultCaptureResult(8)
                val size = Size(image.getWidth(), image.getHeight())
                // JPEG input must still carry the parsed EXIF object on this path.
                if (ImageUtil.isJpegFormats(image.getFormat())) {
                    Checks.checkNotNull(exif, "JPEG image must have Exif.")
                }
                return ImagePacket(image, exif, image.getFormat(), size, cropRect, rotationDegrees, transform, captureResult)
            }
        }
    }

    /**
     * Every call throws, consistent with supportsFormat returning false for all formats.
     */
    override fun createParser(format: Format?): Parser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun startCleaner(container: DependencyContainer?): Any {
        // A reference tied to the cleaner itself and to the cleanup action is registered in the
        // shared references collection. A drain thread then consumes the queue; it is a daemon, so
        // it doesn't keep the process alive. The container argument is not read.
        val cleaner = ResourceCleaner()
        val action = CleanupAction(1)
        val queue = cleaner.queue
        val references = cleaner.references
        references.add(CleanerReference(cleaner, queue, references, action))
        val drainTask = ReferenceDrainTask(29, queue, references)
        val thread = Thread(drainTask, "MlKitCleaner")
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun supportsFormat(format: Format?): Boolean = false

    /**
     * Each call returns a new empty collection: an ArrayDeque for kind 15, otherwise a
     * LinkedHashMap that keeps insertion order.
     */
    override fun construct(): Any = when (kind) {
        15 -> ArrayDeque<Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }

    /**
     * The output starts with this instance's hash code; the arguments "a" and 3 give "<hash>, a,
     * 3", and no arguments give just "<hash>, ".
     */
    fun formatComponents(vararg components: Any?): String = components.joinToString(
        prefix = "${hashCode()}, "
    )

    /**
     * The value comes straight from the static call on every invocation, with nothing cached here.
     */
    override fun isEnabled(): Any = zzqd.zza()
}
