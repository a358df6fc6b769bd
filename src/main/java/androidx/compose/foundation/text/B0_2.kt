/*
 * Wraps another X0_2 and forwards a, d and the suspending e to it unchanged. b and c instead read
 * two states that androidx.compose.runtime.b_2.p builds once, at construction, over A0_2 on the
 * scroll position.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")  // TextFieldScrollerPosition is internal to foundation
package androidx.compose.foundation.text

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.getValue
import androidx.compose.foundation.gestures.X0_2

/** Forwards to [a]; the two flags come from derived states over the scroll position. */
class B0_2(delegate: X0_2, scrollPosition: D0_2) : X0_2 {
    @JvmField val a: X0_2 = delegate
    /**
     * Holds selector 0 over the scroll position; this state is read by c(), not b().
     */
    @JvmField val b: androidx.compose.runtime.F_2 = androidx.compose.runtime.b_2.p(A0_2(scrollPosition, 0))
    /**
     * Holds selector 1; this state is read by b().
     */
    @JvmField val c: androidx.compose.runtime.F_2 = androidx.compose.runtime.b_2.p(A0_2(scrollPosition, 1))

    override fun a(): Boolean {
        return this.a.a()
    }

    override fun b(): Boolean {
        return c.getValue() as Boolean
    }

    override fun c(): Boolean {
        return b.getValue() as Boolean
    }

    override fun d(f: Float): Float {
        return this.a.d(f)
    }

    override suspend fun e(priority: MutatePriority, block: Function2<Any?, Any?, Any?>): Any? {
        return this.a.e(priority, block)
    }
}
