@file:JvmName("HandOnComposelambdaKeyedLambda")

package composelambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda under a fixed key: Compose's ComposableLambda. */
typealias KeyedLambda = ComposableLambda

/** Hand-on for ComposableLambdaImpl(key, tracked, block), argument order as the callers give it. */
fun KeyedLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

object KeyedLambdas {
    /** The lambda remembered in the composition under the key (composableLambda). */
    @JvmStatic
    fun rememberKeyed(key: Int, composer: Composer, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
