// Hand-on layer for the repackaged package m0: Compose's composable lambdas (androidx.compose.runtime.internal).
@file:JvmName("HandOnM0Kt")
@file:Suppress("ClassName", "FunctionName", "unused")

package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl (internal in the runtime): the ComposableLambda interface stands for it. */
typealias b_2 = ComposableLambda

/** `m0.b_2(key, block, tracked)`: the ComposableLambdaImpl constructor, i.e. composableLambdaInstance(key, tracked, block). */
fun b_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

object c_2 {
    /** rememberComposableLambda(key, tracked = true, block), with the caller's composer. */
    @JvmStatic fun e(key: Int, composer: Composer, block: Any): ComposableLambda =
        HandOnM0Java.rememberComposableLambda(key, true, block, composer)
}
