// Hand-on layer: media3-common's util Log and ParsableByteArray under the invented package mediautil.
@file:JvmName("HandOnMedia3Util")
@file:Suppress("unused")

package mediautil

typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray

object Logger {
    /** androidx.media3.common.util.Log.w(tag, message, throwable): VobsubParser reports "Parsing IDX failed" through it. */
    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable?) = androidx.media3.common.util.Log.w(tag, message, throwable)
}
