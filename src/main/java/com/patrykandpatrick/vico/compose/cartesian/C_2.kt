/*
 * Holds a zoom value in [e] and the interval in [f_2] that each requested value is routed through
 * before it is stored.
 */
package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.runtime.i0_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.i
import androidx.compose.runtime.j

import com.patrykandpatrick.vico.core.cartesian.s_2

import ranges.FloatInterval
import ranges.Interval

public class C_2(
    @JvmField public val g_2: Boolean,
    initialZoom: s_2,
    @JvmField public val b: s_2,
    maxZoom: s_2,
    zoomValue: Float,
    @JvmField public var d: Boolean,
) {
    /**
     * Starts as the interval from 0 to 0 and is read anew on each call to a.
     */
    @JvmField public val f_2: m0_2<Interval> = androidx.compose.runtime.b_2.v(FloatInterval(0f, 0f))
    @JvmField public val a: s_2 = initialZoom
    @JvmField public val c: s_2 = maxZoom
    @JvmField public val e: i0_2 = i0_2(zoomValue)

    // Set the new zoom value, kept within the range held in [f_2].
    public fun a(value: Float) {
        val floatValue = (androidx.work.impl.model.f.m(value, f_2.getValue()) as Number).toFloat()
        this.e.j(floatValue)
    }
}
