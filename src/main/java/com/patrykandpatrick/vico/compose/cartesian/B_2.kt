/*
 * Holds a scroll position in [e] with its bound in [f_2], and reports through flow [l] each amount
 * by which a requested position was moved back. Deltas arrive through [m], whose b_2 callback
 * feeds them into b.
 */
package com.patrykandpatrick.vico.compose.cartesian

import android.graphics.RectF

import androidx.compose.foundation.gestures.r_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import kotlinx.coroutines.flow.d

import com.patrykandpatrick.vico.core.cartesian.AutoScrollCondition
import com.patrykandpatrick.vico.core.cartesian.i_2
import com.patrykandpatrick.vico.core.cartesian.l_2
import com.patrykandpatrick.vico.core.cartesian.m_2
import com.patrykandpatrick.vico.core.cartesian.o_2

import kotlinx.coroutines.flow.O0_2

import ranges.FloatInterval

public class B_2(
    @JvmField public val k: Boolean,
    @JvmField public val a: m_2,
    @JvmField public val b: o_2,
    @JvmField public val c: AutoScrollCondition,
    @JvmField public val d: androidx.compose.animation.core.k_2<Float>,
    initialValue: Float,
    @JvmField public var g_2: Boolean,
) {
    @JvmField public var h: i_2? = null
    @JvmField public var i: l_2? = null
    @JvmField public var j: RectF? = null
    // Upper bound for the value held in [e].
    @JvmField public val f_2: i0_2 = i0_2(0f)
    @JvmField public val l: O0_2<Float> = kotlinx.coroutines.flow.k_2.a(0, 1, null, 5)
    @JvmField public val m: r_2 = r_2(b_2(this, 1))
    @JvmField public val e: i0_2 = i0_2(initialValue)

    // Model updates don't start any scrolling.
    public suspend fun a(
        data: com.patrykandpatrick.vico.core.cartesian.data.b_2,
        previousData: com.patrykandpatrick.vico.core.cartesian.data.b_2?,
    ) {
    }

    // Sets the value kept between zero and [f_2] and emits how much it moved back.
    public fun b(value: Float) {
        val e: i0_2 = this.e
        val previous = e.i()
        val bound = f_2.i()
        // The interval is ordered so its lower end never exceeds its upper end: a bound of 50
        // gives 0..50, and a bound of -50 gives -50..0.
        e.j((androidx.work.impl.model.f.m(value, if (bound > 0f) FloatInterval(0f, bound) else FloatInterval(bound, 0f)) as Number).toFloat())
        // Nothing is emitted when the stored value did not change.
        if (e.i() == previous) {
            return
        }
        // Emits old minus new, so a move from 40 to 50 emits -10.
        this.l.d(previous - e.i())
    }
}
