@file:JvmName("HandOnCoilRequest")
@file:Suppress("unused", "ClassName")

package u4

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * coil's ImageRequest.Builder as the shrunk build used it: its calls were inlined into field
 * writes (c data, n memory-cache policy, o disk-cache policy) and short methods (c memoryCacheKey,
 * b crossfade(true), a build). Each write hands on to the real builder.
 */
class g(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** data */
    var c: Any? = null
        set(value) {
            field = value
            builder.data(value)
        }

    /** memoryCachePolicy */
    var n: CachePolicy? = null
        set(value) {
            field = value
            if (value != null) builder.memoryCachePolicy(value)
        }

    /** diskCachePolicy */
    var o: CachePolicy? = null
        set(value) {
            field = value
            if (value != null) builder.diskCachePolicy(value)
        }

    /** memoryCacheKey(key) */
    fun c(key: String?): g {
        builder.memoryCacheKey(key)
        return this
    }

    /** crossfade(true) */
    fun b(): g {
        builder.crossfade(true)
        return this
    }

    /** build() */
    fun a(): ImageRequest = builder.build()
}
