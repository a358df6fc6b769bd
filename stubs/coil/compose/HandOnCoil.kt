// Hand-on layer for coil.compose (obfuscated names -> coil-compose 2.7's public API).
@file:JvmName("HandOnCoilKt")
@file:Suppress("ClassName", "unused")

package coil.compose

import androidx.compose.runtime.State

typealias v_2 = SubcomposeAsyncImageScope
typealias g = AsyncImagePainter.State
typealias f = AsyncImagePainter.State.Success

/** The scope's painter (field b). */
val SubcomposeAsyncImageScope.b: AsyncImagePainter get() = painter

/** The painter's observable state (field z); reading value reads the painter's snapshot state. */
val AsyncImagePainter.z: State<AsyncImagePainter.State>
    get() = object : State<AsyncImagePainter.State> {
        override val value: AsyncImagePainter.State get() = this@z.state
    }
