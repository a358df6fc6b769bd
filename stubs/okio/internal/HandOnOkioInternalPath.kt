// Hand-on layer: okio's internal path helpers (okio.internal.-Path) under their shrunk name.
@file:JvmName("HandOnOkioInternalPath")
@file:Suppress("unused", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package okio.internal

object c_2 {
    /** Buffer.toPath(normalize), okio's parse of a path string held in a buffer. */
    @JvmStatic
    fun d(buffer: okio.Buffer, normalize: Boolean): okio.Path = buffer.toPath(normalize)
}
