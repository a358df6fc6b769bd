/*
 * Runs with the layout coordinates of a text field. It stores them on the state and on its current
 * layout result, then, only when b is set, refreshes handle visibility, calls Y_2.u and forwards
 * geometry to the input session. The handle update depends on the handle state. Selection
 * recomputes both selection handles and the cursor flag, Cursor recomputes only the cursor flag,
 * and any other state changes nothing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")  // LegacyTextFieldState, TextFieldSelectionManager and HandleState are internal to foundation
package androidx.compose.foundation.text

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.selection.n
import androidx.compose.foundation.text.selection.q
import androidx.compose.ui.platform.a
import androidx.compose.ui.layout.m
import androidx.compose.ui.layout.v

import androidx.compose.ui.platform.S1_2
import androidx.compose.ui.platform.o2_2
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/** Runs when the text field is laid out: stores the coordinates and refreshes handles and the input session. */
class E_2(
    @JvmField val a: c0,
    @JvmField val b: Boolean,
    @JvmField val c: o2_2,
    @JvmField val d: androidx.compose.foundation.text.selection.F0_2,
    @JvmField val e: androidx.compose.ui.text.input.z_2,
    @JvmField val f: androidx.compose.ui.text.input.t
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val state = this.a
        val cursorHandleVisible = state.o
        val coordinates = p1 as androidx.compose.ui.layout.z_2
        // Saves the coordinates before any check, so h and the layout result's b reflect this pass
        // even when b is false.
        state.h = coordinates
        val layoutResult = state.d()
        if (layoutResult != null) {
            layoutResult.b = coordinates
        }
        if (this.b) {
            val handleState = state.a()
            val selectionState = HandleState.Selection
            val manager = this.d
            val value = this.e
            if (handleState == selectionState) {
                // In Selection state, manager.q runs only when state.l and the a state of the S1_2
                // cast of c are both true; otherwise manager.n runs.
                if ((state.l.getValue() as Boolean) && ((this.c as S1_2).a.getValue() as Boolean)) {
                    manager.q()
                } else {
                    manager.n()
                }
                // S_2.w with true fills m, and S_2.w with false fills n. The cursor flag comes
                // from D0.T_2.c applied to the value's b field.
                val startHandleVisible = androidx.compose.foundation.text.selection.S_2.w(manager, true)
                state.m.setValue(startHandleVisible)
                val endHandleVisible = androidx.compose.foundation.text.selection.S_2.w(manager, false)
                state.n.setValue(endHandleVisible)
                cursorHandleVisible.setValue(D0.T_2.c(value.b))
            } else if (state.a() == HandleState.Cursor) {
                cursorHandleVisible.setValue(androidx.compose.foundation.text.selection.S_2.w(manager, true))
            }
            val offsetMapping = this.f
            // Reads state.d() again after Y_2.u instead of reusing the earlier layoutResult.
            Y_2.u(state, value, offsetMapping)
            val currentLayoutResult = state.d()
            if (currentLayoutResult != null) {
                val inputSession = state.e
                // Sends geometry only when there is an input session, state.b() is true, the inner
                // coordinates report m() as true, and decoration coordinates are present.
                if (inputSession != null && state.b()) {
                    val innerCoordinates = currentLayoutResult.b
                    if (innerCoordinates != null && innerCoordinates.m()) {
                        val decorationCoordinates = currentLayoutResult.c
                        if (decorationCoordinates != null) {
                            val textLayoutResult = currentLayoutResult.a
                            val transform = H9.a_2(innerCoordinates, 2)
                            val innerRect = androidx.compose.foundation.text.selection.S_2.y(innerCoordinates)
                            val decorationRect = innerCoordinates.v(decorationCoordinates, false)
                            // Only the session currently held in a.b may push an update; any other
                            // session is skipped.
                            if (inputSession.a.b.get() == inputSession) {
                                inputSession.b.b(value, offsetMapping, textLayoutResult, transform, innerRect, decorationRect)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
