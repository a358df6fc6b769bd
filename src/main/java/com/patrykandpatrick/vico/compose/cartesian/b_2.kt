/*
 * A callback bound to a B_2, where code [a] picks between building a value from that state and
 * applying a scroll delta to it.
 */
package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.runtime.I_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import kotlinx.coroutines.flow.d

import functions.Callback

final public class b_2(@JvmField public val b: B_2, @JvmField public val a: Int) : Callback {
    override fun invoke(any: Any?): Any? {
        when (a) {
            0 -> {
                any as I_2
                return androidx.activity.compose.c_2(this.b, 15)
            }
            else -> {
                // Applies the delta and returns the part of it that was consumed.
                var delta = any as Float
                val state: B_2 = this.b
                val e: i0_2 = state.e
                val previous = e.i()
                state.b(e.i() + delta)
                val consumed = e.i() - previous
                // Starting from 40 with a delta of 30, if the position lands at 50 then consumed
                // is 10, so -20 is emitted as the unused part and 10 is returned. A fully applied
                // delta is returned unchanged.
                if (previous + delta != e.i()) {
                    state.l.d(consumed - delta)
                    delta = consumed
                }
                return delta
            }
        }
    }
}
