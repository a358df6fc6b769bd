/*
 * Packs three deferred actions behind one Action, chosen by [a]. It can build a zoom state from c
 * and d, run one of two actions according to flag b, or write flag b into a state and then pass it
 * to a callback.
 */
package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.runtime.e0
import androidx.compose.runtime.setValue

import com.patrykandpatrick.vico.core.cartesian.a_2
import com.patrykandpatrick.vico.core.cartesian.p_2
import com.patrykandpatrick.vico.core.cartesian.s_2

import functions.Action
import functions.Callback

final public class D_2(@JvmField public val c: Any?, @JvmField public val a: Int, @JvmField public val d: Any?, @JvmField public val b: Boolean) : Action {
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val initialZoom: s_2 = c as s_2
                val minZoom: p_2 = a_2.c
                val maxZoom: s_2 = d as s_2
                // The flag becomes the first field of C_2, its zoom value starts at zero, and its
                // last flag starts false.
                return C_2(b, initialZoom, minZoom, maxZoom, 0f, false)
            }
            1 -> {
                val first: Action = c as Action
                val second: Action = d as Action
                if (b) {
                    first.invoke()
                } else {
                    second.invoke()
                }
                return Unit
            }
            else -> {
                val callback: Callback = c as Callback
                val state: e0 = d as e0
                // The state is written before the callback runs, so the callback sees the new
                // value.
                state.setValue(b)
                callback.invoke(b)
                return Unit
            }
        }
    }
}
