/*
 * Lays out four grid cells, indices 0 to 3, choosing between two layouts from the shared
 * isVideoVisible flag: one full-width row, or a column of two full-width rows holding cells 0–1
 * and 2–3. MediaLayoutContent is itself the two-argument content lambda: the composer invokes it,
 * and it builds each layout node with the same sequence of composer calls. It passes every cell to
 * gridCell with the same ten values plus the cell index. Nested nodes are opened and filled in the
 * order written, so cells land in the intended row.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import D0.a
import D0.b
import D0.c

/**
 * Ten of the eleven fields go unchanged to every gridCell call, while isVideoVisible is read only
 * to pick the branch. The BooleanRef and LongRef fields are holders, so every cell receives the
 * same holder objects, and the branch follows whatever isVideoVisible.element holds when invoke
 * runs.
 */
class MediaLayoutContent(
    @JvmField val isVideoVisible: BooleanRef,
    @JvmField val leftItems: List<*>,
    @JvmField val rightItems: List<*>,
    @JvmField val actions: List<*>,
    @JvmField val labels: List<*>,
    @JvmField val onPrimaryClick: U_2,
    @JvmField val lastPosition: LongRef,
    @JvmField val onSecondaryClick: U_2,
    @JvmField val lastDuration: LongRef,
    @JvmField val durationMillis: Long,
    @JvmField val fraction: Float,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val verticalAlignment = androidx.compose.ui.c_2.p
        val composerImpl = composer as r_2
        // The low bits of changed decide whether anything is emitted: for changed = 2, (2 and 3)
        // is 2, so the second argument is false, while for changed = 0 or 3 it is true.
        if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
            val modifier = androidx.compose.ui.q_2.a
            // Read once per invoke, so flipping the flag changes the layout only when invoke runs
            // again.
            if (isVideoVisible.element) {
                // All four cells in a single row
                composerImpl.d0(1399049846)
                // The single row gets f0_2.f with 1.0F, as do the inner rows of the other branch,
                // while the column there gets the bare modifier.
                val fillMaxSize = androidx.compose.foundation.layout.f0_2.f(modifier, 1.0F)
                val rowPolicy = androidx.compose.foundation.layout.a0_2.a(
                    androidx.compose.foundation.layout.j_2.a,
                    verticalAlignment,
                    composerImpl,
                    0,
                )
                // keyHash is taken before the node is opened and compared with R() afterwards;
                // F.d_2.x runs only when S is true or the two differ.
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.t.b
                composerImpl.h0()
                // S picks between l(nodeFactory) and r0(); every node here uses this same choice
                // right after h0().
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                // Setup writes go in a fixed order: policy, localMap, the keyHash check, then
                // materialized, and only then are cells emitted.
                androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composerImpl, localMap, androidx.compose.ui.node.t.f)
                val setKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != keyHash) {
                    F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, materialized, androidx.compose.ui.node.t.d)
                // Cells 0 to 3 are emitted in index order with identical arguments apart from the
                // index, so only gridCell decides how the cells differ.
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 0, composerImpl)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 1, composerImpl)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 2, composerImpl)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 3, composerImpl)
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                // Two rows of two cells inside a column
                composerImpl.d0(1399321871)
                // The column uses j_2.c and c_2.w, while both inner rows share j_2.a with the
                // verticalAlignment read at the top.
                val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.c_2.w,
                    composerImpl,
                    0,
                )
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.t.g
                androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.t.f
                androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != keyHash) {
                    F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.t.d
                androidx.compose.runtime.b_2.z(composerImpl, materialized, setModifier)

                // The top row is a child of the column, opened with the same sequence but with its
                // own keyHash, localMap and materialized values taken at this point.
                val fillMaxSize2 = androidx.compose.foundation.layout.f0_2.f(modifier, 1.0F)
                val horizontalArrangement = androidx.compose.foundation.layout.j_2.a
                val topRowPolicy = androidx.compose.foundation.layout.a0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 0)
                val topKeyHash = composerImpl.T.hashCode()
                val topLocalMap = composerImpl.m()
                val topMaterialized = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize2)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, topRowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, topLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.R() != topKeyHash) {
                    F.d_2.x(topKeyHash, composerImpl, topKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, topMaterialized, setModifier)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 0, composerImpl)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 1, composerImpl)
                composerImpl.r(true)

                // The bottom row repeats the top row's sequence with fresh values, reusing
                // horizontalArrangement and the setter locals, and holds cells 2 and 3.
                val fillMaxSize3 = androidx.compose.foundation.layout.f0_2.f(modifier, 1.0F)
                val bottomRowPolicy = androidx.compose.foundation.layout.a0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 0)
                val bottomKeyHash = composerImpl.T.hashCode()
                val bottomLocalMap = composerImpl.m()
                val bottomMaterialized = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize3)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, bottomRowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, bottomLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.R() != bottomKeyHash) {
                    F.d_2.x(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, bottomMaterialized, setModifier)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 2, composerImpl)
                gridCell(leftItems, rightItems, actions, labels, onPrimaryClick, lastPosition, onSecondaryClick, lastDuration, durationMillis, fraction, 3, composerImpl)
                // The column branch finishes with this one call, where the row branch uses r(true)
                // then r(false).
                androidx.compose.animation.P0_2.u(composerImpl, true, true, false)
            }
        } else {
            // Reached when U returns false; no node is built and no gridCell is called.
            composerImpl.X()
        }
    }
}
