/*
 * Gathers many small single-method interfaces into one class and answers each with a fixed value,
 * a platform call or a newly built object. The only state is `kind`, which picks the collection
 * type that `n()` returns. The three subtitle methods are meant to be used together:
 * `supportsMimeType` says whether a format is handled, `getSubtitleTrackType` gives it a track
 * number, and `createSubtitleDecoder` builds its parser. VobSub is the one type whose setup work
 * happens here, by reading palette and size lines from the IDX text. The companion object adds a
 * shared default instance, a style factory that reads styled attributes, and helpers for file
 * paths and line paths.
 */
package app.media

import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.hardware.camera2.CaptureResult
import android.media.CamcorderProfile
import androidx.camera.core.impl.B0_2
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.media3.common.o_2
import checks.Preconditions
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dvb.DvbSubtitleParser
import imaging.ImageAllocator
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.LinkedHashSet
import java.util.TreeMap
import mediautil.Logger
import mediautil.ParsableBytes
import mp4vtt.Mp4VttSubtitleParser
import parsing.VobsubSubtitleParser
import paths.FilePath
import paths.PathBuffer
import profiles.ProfileProvider
import registry.DependencyContainer
import registry.InstanceFactory
import services.ServiceApi
import services.ServiceClient
import shapes.FixedSize
import shapes.ShapeModel
import ssa.SsaSubtitleParser
import styles.Styleables
import subrip.SubripSubtitleParser
import subtitles.SubtitleParser
import subtitles.SubtitleParserFactory
import support.Closeable
import timing.Clock
import ttml.TtmlSubtitleParser
import tx3g.Tx3gSubtitleParser
import vobsub.VobsubIndex

/**
 * Only `n()` reads `kind`. `DEFAULT` passes 0 and `createCalendarItemStyle` passes 14.
 */
class AppContainer(
    @JvmField val kind: Int,
) :
    PolicyFactory,
    SuccessContinuation<Void?, Boolean>,
    Closeable,
    androidx.camera.core.impl.p_2,
    androidx.core.view.r_2,
    Clock,
    com.google.gson.internal.m_2,
    ProfileProvider,
    InstanceFactory,
    SubtitleParserFactory {
    /**
     * Each call returns a new empty collection. With `kind` 15 it is an insertion-ordered
     * `LinkedHashSet`. Any other value, such as 0 or 14, gives a `TreeMap`, which sorts its keys,
     * so the keys must be comparable or `put` throws `ClassCastException`.
     */
    override fun n(): Any =
        when (kind) {
            15 ->
                LinkedHashSet<Any>()
            else ->
                TreeMap<Any, Any>()
        }

    /**
     * Both scroll callbacks ignore all of their arguments.
     */
    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaPixels: Int) { }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, atStart: Boolean) { }

    /**
     * Every capture-state accessor reports UNKNOWN, and `q()` gives no capture result.
     */
    override fun p(): AeState = AeState.UNKNOWN

    override fun q(): CaptureResult? = null

    override fun k(): AwbState = AwbState.UNKNOWN

    override fun s(): AfState = AfState.UNKNOWN

    override fun l(): FlashState = FlashState.UNKNOWN

    /**
     * The void input is ignored, and the returned task has already completed with `true`.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * This is wall-clock time in milliseconds, so it can jump if the system clock is changed.
     */
    override fun now() = System.currentTimeMillis()

    override fun hasProfile(
        cameraId: Int,
        quality: Int,
    ) = CamcorderProfile.hasProfile(cameraId, quality)

    override fun getCamcorderProfile(
        cameraId: Int,
        quality: Int,
    ): CamcorderProfile? = CamcorderProfile.get(cameraId, quality)

    override fun a(): B0_2 = B0_2.b

    override fun e() = -1L

    /**
     * Each call looks up `ServiceApi` in the container and wraps it in a new `ServiceClient`.
     */
    override fun create(container: DependencyContainer): Any =
        ServiceClient(container.get(ServiceApi::class.java))

    override fun zza(): Any = zzpc.zza()

    /**
     * Nine MIME types are accepted. This list must match the cases in the two methods below, or a
     * type reported as supported will make them throw `IllegalArgumentException`.
     */
    override fun supportsMimeType(format: o_2): Boolean =
        when (format.n) {
            "text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip",
            "application/x-quicktime-tx3g", "application/pgs", "application/vobsub",
            "application/dvbsubs",
            "application/ttml+xml",
            -> true
            else -> false
        }

    /**
     * The result is 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, and 1 for vtt, ssa, subrip and
     * ttml. For example, "text/vtt" gives 1. A null or unlisted MIME type reaches `else` and
     * throws.
     */
    override fun getSubtitleTrackType(format: o_2): Int {
        val n = format.n
        return when (n) {
            "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2

            "text/vtt" -> 1

            "application/x-quicktime-tx3g" -> 2

            "text/x-ssa" -> 1

            "application/vobsub" -> 2

            "application/x-subrip", "application/ttml+xml" -> 1

            else -> throw IllegalArgumentException("Unsupported MIME type: $n")
        }
    }

    override fun createSubtitleDecoder(format: o_2): SubtitleParser {
        val n = format.n
        // Only the dvbsubs, tx3g and ssa parsers get this list directly. VobSub reads its first
        // entry below.
        val initializationData = format.q
        return when (n) {
            "application/dvbsubs" -> DvbSubtitleParser(initializationData)
            "application/pgs" -> androidx.work.impl.model.i_2(1)
            "application/x-mp4-vtt" -> Mp4VttSubtitleParser(0)
            "text/vtt" -> androidx.work.impl.model.x_2(3)
            "application/x-quicktime-tx3g" -> Tx3gSubtitleParser(initializationData)
            "text/x-ssa" -> SsaSubtitleParser(initializationData)
            "application/vobsub" -> {
                // Both buffers and the index are attached before the parser is returned, so the
                // parser leaves here fully wired.
                val parser = VobsubSubtitleParser()
                parser.dataBuffer = ParsableBytes()
                parser.workBuffer = ParsableBytes()
                val idxInfo = VobsubIndex()
                parser.index = idxInfo

                // The first initialization entry holds the IDX text.
                val idxContent = String(initializationData[0], StandardCharsets.UTF_8).trim()
                // After the trim, the text is split on LF or CRLF line endings. Any other lines
                // are skipped.
                val lines = idxContent.split(Regex("\\r?\\n"))
                for (line in lines) {
                    if (line.startsWith("palette: ")) {
                        // `substring(9)` drops the nine characters of "palette: ". Each
                        // comma-separated entry is read as hex, so "palette: 000000, ffffff" gives
                        // [0, 16777215]. The array holds one slot per entry, and a later palette
                        // line replaces an earlier one.
                        val colorsStr = line.substring(9).split(",")
                        idxInfo.palette = IntArray(colorsStr.size)
                        for (i in colorsStr.indices) {
                            val colorStr = colorsStr[i].trim()
                            idxInfo.palette[i] =
                                try {
                                    Integer.parseInt(colorStr, 16)
                                } catch (_: RuntimeException) {
                                    // An entry that is not valid hex becomes 0, so one bad colour
                                    // does not stop the rest of the palette from being read.
                                    0
                                }
                        }
                    } else if (line.startsWith("size: ")) {
                        // `substring(6)` drops "size: ". For example, "720x480" gives width 720,
                        // height 480 and `hasSize` true.
                        val sizeStr = line.substring(6).trim()
                        val dims = sizeStr.split("x")
                        // Any size that does not split into exactly two parts is skipped without
                        // logging.
                        if (dims.size == 2) {
                            try {
                                // For "720xabc", width is set to 720 before the height fails, and
                                // `hasSize` stays false.
                                idxInfo.width = Integer.parseInt(dims[0])
                                idxInfo.height = Integer.parseInt(dims[1])
                                idxInfo.hasSize = true
                            } catch (e: RuntimeException) {
                                Logger.log("VobsubParser", "Parsing IDX failed", e)
                            }
                        }
                    }
                }
                parser
            }
            "application/x-subrip" -> SubripSubtitleParser()
            "application/ttml+xml" -> TtmlSubtitleParser()

            else -> throw IllegalArgumentException("Unsupported MIME type: $n")
        }
    }

    companion object {
        @JvmField
        val DEFAULT = AppContainer(0)

        @JvmStatic
        fun createCalendarItemStyle(
            context: Context,
            i: Int,
        ): AppContainer {
            // A style resource id of 0 is rejected here, before any attributes are read.
            Preconditions.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                i != 0,
            )

            val obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.calendarItem)
            val dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // The rect is built as left = index 0, top = index 2, right = index 1, bottom = index
            // 3.
            val rect = Rect(
                dimensionPixelOffset,
                dimensionPixelOffset2,
                dimensionPixelOffset3,
                dimensionPixelOffset4,
            )
            ImageAllocator.resolveAttribute(context, obtainStyledAttributes, 4)
            ImageAllocator.resolveAttribute(context, obtainStyledAttributes, 9)
            ImageAllocator.resolveAttribute(context, obtainStyledAttributes, 7)
            obtainStyledAttributes.getDimensionPixelSize(8, 0)

            val builder = ShapeModel.builder(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0),
                FixedSize(0),
            )
            builder.build()

            // Recycling comes after every attribute read, because a recycled `TypedArray` must not
            // be read again.
            obtainStyledAttributes.recycle()

            val style = AppContainer(14)
            // The checks use `rect`, which was built before the recycle, so they still work on
            // valid values. Each of the four offsets goes to `checkNonNegative`.
            Preconditions.checkNonNegative(rect.left)
            Preconditions.checkNonNegative(rect.top)
            Preconditions.checkNonNegative(rect.right)
            Preconditions.checkNonNegative(rect.bottom)
            return style
        }

        /**
         * Parses [s] into a path without normalizing it.
         */
        @JvmStatic
        fun fromString(s: String): FilePath {
            val buffer = PathBuffer()
            buffer.writeText(s)
            return okio.internal.c_2.d(buffer, false)
        }

        /**
         * Converts [file] into a path from its string form.
         */
        @JvmStatic
        fun fromFile(file: File): FilePath {
            // `File.toString()` gives the path as it was written, so a relative file stays
            // relative.
            return fromString(file.toString())
        }

        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
        ): Path =
            Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
    }
}
