// Hand-on layer: images.ImageRequestBuilder is coil's ImageRequest.Builder. The shrunk code
// writes the builder's fields directly (data, memoryCachePolicy, diskCacheKey, diskCachePolicy); each write hands on
// to the builder's setter of that name. Reading them back is not something the code does.
@file:JvmName("HandOnImageRequestBuilderKt")

package images

import coil.request.CachePolicy
import coil.request.ImageRequest

typealias ImageRequestBuilder = ImageRequest.Builder

private fun writeOnly(): Nothing = throw UnsupportedOperationException("ImageRequest.Builder fields are write-only here")

var ImageRequest.Builder.data: Any?
    get() = writeOnly()
    set(value) { data(value) }

var ImageRequest.Builder.memoryCachePolicy: CachePolicy
    get() = writeOnly()
    set(value) { memoryCachePolicy(value) }

var ImageRequest.Builder.diskCacheKey: String?
    get() = writeOnly()
    set(value) { diskCacheKey(value) }

var ImageRequest.Builder.diskCachePolicy: CachePolicy
    get() = writeOnly()
    set(value) { diskCachePolicy(value) }

/** crossfade(true), the builder call R8 outlined (the app's other image requests end the same chain with it). */
fun ImageRequest.Builder.prepare(): ImageRequest.Builder = crossfade(true)
