// Hand-on layer: camera-core's futures helpers (androidx.camera.core.impl.utils.futures) under the invented package futures.
@file:JvmName("HandOnCameraFutures")
@file:Suppress("unused")

package futures

import com.google.common.util.concurrent.ListenableFuture

/** Futures.transform's AsyncFunction (its body is immediateFuture(function.apply(input))). */
typealias AsyncTransform = androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?>
typealias FutureListener = androidx.camera.core.impl.utils.futures.FutureCallback<Any?>

object FutureHelpers {
    /** Futures.immediateFuture(value) */
    @JvmStatic
    fun <V> immediate(value: V): ListenableFuture<V> = androidx.camera.core.impl.utils.futures.Futures.immediateFuture(value)
}
