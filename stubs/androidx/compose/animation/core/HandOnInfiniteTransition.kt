// Hand-on layer: H_2 is animation-core's InfiniteTransition, a(composer, changed) its internal composable run() (the only such member of the package, whose restart lambda R8 merged).
@file:JvmName("HandOnInfiniteTransition")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "unused")

package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias H_2 = InfiniteTransition

private val runBridge: @Composable (InfiniteTransition) -> Unit = { it.run() }

/** InfiniteTransition.run() with an explicit composer. */
fun InfiniteTransition.a(composer: Composer, changed: Int) {
    (runBridge as ComposableLambda).invoke(this, composer, 0)
}
