// Hand-on layer for the shrunk media3 util holders under F2: a_2 is media3's Assertions.
@file:JvmName("HandOnF2Kt")
@file:Suppress("ClassName")

package F2

import androidx.media3.common.util.Assertions

/** androidx.media3.common.util.Assertions */
object a_2 {
    /** Assertions.checkState(expression) */
    @JvmStatic fun i(expression: Boolean) = Assertions.checkState(expression)
}
