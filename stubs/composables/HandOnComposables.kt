// Hand-on layer: a composable lambda object built around a block (ComposableLambdaImpl's constructor is internal).
@file:JvmName("HandOnComposables")
package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl(key, tracked, block), in the argument order the merged holders call it. */
fun ComposableLambdaWrapper(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
