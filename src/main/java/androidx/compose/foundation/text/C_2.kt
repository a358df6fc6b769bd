/*
 * Holds four one-argument callbacks over one c0 text field state, chosen by a. Case 0 stores a
 * boolean in q, and case 1 handles a new value. Cases 2 and 3 both pass an action's a field to the
 * state's r.b; case 3 returns that call's result, while case 2 returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")  // LegacyTextFieldState, TextFieldSelectionManager and HandleState are internal to foundation
package androidx.compose.foundation.text

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/** Several one-argument callbacks on a text field state; [a] picks the body that runs. */
class C_2(textFieldState: c0, caseId: Int) : Function1<Any?, Any?> {
    @JvmField val a: Int = caseId
    @JvmField val b: c0 = textFieldState

    override fun invoke(p1: Any?): Any? {
        when (this.a) {
            0 -> {
                val focused = p1 as Boolean
                this.b.q.setValue(focused)
                return Unit
            }
            1 -> {
                val state = this.b
                val showCursorHandle = state.t_2
                val value = p1 as androidx.compose.ui.text.input.z_2
                val newText = value.a.b
                val lastText = state.j
                // Detects a text change by comparing against the b field of the last stored text;
                // when j is null, every value counts as changed. On a change, the handle state
                // resets to None, and then either t_2 is cleared if it was true, or s is set to
                // false.
                if (newText != lastText?.b) {
                    state.k.setValue(HandleState.None)
                    if (showCursorHandle.getValue() as Boolean) {
                        showCursorHandle.setValue(false)
                    } else {
                        state.s.setValue(false)
                    }
                }
                // Runs for every value, changed or not: f and e both receive D0.T_2.b before the
                // value goes to the state's u callback.
                val zero = D0.T_2.b
                state.f(zero)
                state.e(zero)
                state.u.invoke(value)
                val scope = state.b
                val owner = scope.a
                // The owner is notified only when scope.a is non-null.
                if (owner != null) {
                    owner.u(scope, null)
                }
                return Unit
            }
            2 -> {
                val action = p1 as androidx.compose.ui.text.input.j_2
                this.b.r.b(action.a)
                return Unit
            }
            else -> {
                val action = p1 as androidx.compose.ui.text.input.j_2
                return this.b.r.b(action.a)
            }
        }
    }
}
