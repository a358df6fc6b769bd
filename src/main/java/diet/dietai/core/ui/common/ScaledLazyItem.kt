/*
 * Draws one picker row for a given index. It finds that index among the entries in k of two states
 * built from listState. It measures how far the entry's middle (m plus n/2) lies from the midpoint
 * of l and m, counted in slots of the g() height split by visibleCount. That distance sets a layer
 * value, 0 at the center and -20 per slot, and an alpha from 1.2 at the center down to 0.2. The
 * row is sized to a visibleCount share, faded, given the layer, and itemContent is composed inside
 * a Box node.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.*
import androidx.compose.runtime.State as a1_2
import kotlin.math.abs
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import androidx.compose.foundation.lazy.a
import androidx.compose.foundation.lazy.g
import androidx.compose.foundation.lazy.k
import androidx.compose.foundation.lazy.l
import androidx.compose.foundation.lazy.m
import androidx.compose.foundation.lazy.n

// One wheel item: tilted and faded by its distance from the viewport center.
class ScaledLazyItem(
    val listState: androidx.compose.foundation.lazy.E_2,
    val visibleCount: Int,
    val itemSize: Long,
    val itemContent: m0.b_2,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.e_2
        val index = p2 as Int
        val composer = p3 as androidx.compose.runtime.m_2
        val changed = p4 as Int
        // When the caller left the bits masked by 6 at 0, 4 is added if g(itemScope) is true and 2
        // otherwise. Bits already set by the caller are kept as given.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as androidx.compose.runtime.r_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index uses the 0x30 bits the same way: 32 if e(index) is true, else 16. For example,
        // changed 0 with both checks false gives dirty 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as androidx.compose.runtime.r_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. shouldRun is false only when 2, 16 and 128 are set and
        // 1 is clear (146). Dirty 18 masks to 18, so shouldRun is true.
        val shouldRun = (dirty and 0x93) != 146
        val composerImpl = composer as androidx.compose.runtime.r_2
        // When U returns false, nothing below is built and only X() runs.
        if (composerImpl.U(dirty and 1, shouldRun)) {
            composerImpl.d0(1379664079)
            var tiltInfo = composerImpl.R()
            val emptySlot = androidx.compose.runtime.l_2.a
            // The state is built only when R() returns the l_2.a marker. The new one goes to o0,
            // and later passes use what R() returns.
            if (tiltInfo === emptySlot) {
                tiltInfo = androidx.compose.runtime.b_2.p(LayoutInfoReader(listState, 1))
                composerImpl.o0(tiltInfo)
            }
            val tiltLayout = tiltInfo as a1_2<*>
            val tiltItem = (tiltLayout.value as androidx.compose.foundation.lazy.t).k
                .firstOrNull { (it as androidx.compose.foundation.lazy.u_2).a == index }
            var layerValue = 0.0f
            // Each branch ends with exactly one r(false) to match the d0 above. Any added branch
            // or early exit must keep that pairing.
            if (tiltItem == null) {
                composerImpl.r(false)
            } else {
                // Integer midpoint of l and m: l 0 and m 600 give 300.
                val center = ((tiltLayout.value as androidx.compose.foundation.lazy.t).l +
                    (tiltLayout.value as androidx.compose.foundation.lazy.t).m) / 2
                val item = tiltItem as androidx.compose.foundation.lazy.u_2
                val offset = item.m
                // With g() low bits 600, visibleCount 3 and center 300, a slot is 200. An item at
                // m 250 with n 100 gives 0; one at m 450 gives 200/200 * -20 = -20.
                val angle = abs(item.n / 2 + offset - center) /
                    (((tiltLayout.value as androidx.compose.foundation.lazy.t).g() and 0xffffffffL).toInt().toFloat() /
                        visibleCount) * -20.0f
                // A NaN result, such as 0 divided by a zero slot, leaves layerValue at 0.
                if (!angle.isNaN()) {
                    layerValue = angle
                }
                composerImpl.r(false)
            }

            val itemExtent = O0.h_2.a(itemSize)
            val visible = visibleCount.toFloat()
            // O0.h_2.a(itemSize) is divided by visibleCount before h is applied, so 300 over 3
            // gives 100. t then gets O0.h_2.b(itemSize).
            val sizedModifier = androidx.compose.foundation.layout.f0_2.t(
                androidx.compose.foundation.layout.f0_2.h(androidx.compose.ui.q_2.a, itemExtent / visible),
                O0.h_2.b(itemSize),
            )

            composerImpl.d0(975203123)
            var alphaInfo = composerImpl.R()
            if (alphaInfo === emptySlot) {
                // The alpha uses its own state from LayoutInfoReader kind 0, separate from the
                // kind 1 state above, and is stored the same way.
                alphaInfo = androidx.compose.runtime.b_2.p(LayoutInfoReader(listState, 0))
                composerImpl.o0(alphaInfo)
            }
            val alphaLayout = alphaInfo as a1_2<*>
            val alphaItem = (alphaLayout.value as androidx.compose.foundation.lazy.t).k
                .firstOrNull { (it as androidx.compose.foundation.lazy.u_2).a == index }
            // 0.2 stays when the index is missing from k or lies more than one slot away.
            var alpha = 0.2f
            if (alphaItem == null) {
                composerImpl.r(false)
            } else {
                val center = ((alphaLayout.value as androidx.compose.foundation.lazy.t).l +
                    (alphaLayout.value as androidx.compose.foundation.lazy.t).m) / 2
                val item = alphaItem as androidx.compose.foundation.lazy.u_2
                val offset = item.m
                val distance = abs(item.n / 2 + offset - center)
                val slotHeight =
                    ((alphaLayout.value as androidx.compose.foundation.lazy.t).g() and 0xffffffffL).toInt() / visible
                // Within one slot alpha falls linearly: with a slot of 200, distance 0 gives 1.2,
                // 100 gives 0.7 and 200 gives 0.2.
                if (distance >= 0 && distance <= slotHeight.toInt()) {
                    alpha = 1.2f - distance / slotHeight
                }
                composerImpl.r(false)
            }

            val fadedModifier = androidx.compose.ui.draw.i_2.a(sizedModifier, alpha)
            val layerChanged = composerImpl.d(layerValue)
            var layerBlock = composerImpl.R()
            // A new GraphicsScaleLayer is made only when layerChanged is true or nothing is stored
            // yet. Otherwise the stored block is reused.
            if (layerChanged || layerBlock === emptySlot) {
                layerBlock = GraphicsScaleLayer(layerValue)
                composerImpl.o0(layerBlock)
            }
            // Each call wraps the previous result: the size first, then alpha through i_2.a, then
            // the layer block through y_2.t.
            @Suppress("UNCHECKED_CAST")
            val layerModifier = androidx.compose.ui.graphics.y_2.t(
                fadedModifier,
                layerBlock as (androidx.compose.ui.graphics.z_2) -> Unit,
            )

            // Box node holding the item content
            val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, layerModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, measurePolicy, androidx.compose.ui.node.t.g)
            androidx.compose.runtime.b_2.z(composerImpl, localMap, androidx.compose.ui.node.t.f)
            val setKeyHash = androidx.compose.ui.node.t.j
            // x is called when S is true or when R() differs from compositeKeyHash. Otherwise the
            // stored hash is left as it is.
            if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                F.d_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, materialized, androidx.compose.ui.node.t.d)
            // Masking with 0x7e passes bits 2 to 64 and drops bit 1, so dirty 18 stays 18.
            itemContent.invoke(itemScope, index, composerImpl, dirty and 0x7e)
            // itemContent runs between h0 and this r(true), so its output lies inside the Box node
            // set up above.
            composerImpl.r(true)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
