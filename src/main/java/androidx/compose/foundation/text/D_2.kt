/*
 * Holds three one-argument callbacks, chosen by a, that share four captured objects c to f and a
 * flag b. Case 0 handles a position on a text field: it first asks for focus or calls the keyboard
 * controller, then places a collapsed selection or passes the position to the selection manager.
 * Case 1 sets scale, alpha and origin on a graphics layer scope, taking them either from animated
 * states or from a visibility boolean. Case 2 unpacks a float and boolean pair and forwards them,
 * together with the captured chart objects, to B_2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")  // LegacyTextFieldState, TextFieldSelectionManager and HandleState are internal to foundation
package androidx.compose.foundation.text

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.selection.g
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.m
import androidx.compose.ui.graphics.q
import androidx.compose.ui.graphics.z
import androidx.compose.ui.graphics.a
import androidx.compose.animation.core.c
import androidx.compose.ui.platform.b

import androidx.compose.runtime.a1_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.x1_2
import D0.a
import D0.b
import D0.c
import p0.a
import p0.c
import p0.d
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

/** Several one-argument lambdas in one class; [a] picks the body that runs. */
class D_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val b: Boolean
) : Function1<Any?, Any?> {

    /**
     * Builds case 0 by putting the state in c, the focus requester in d, the manager in e, the
     * offset mapping in f and enabled in b, matching where case 0 reads them back.
     */
    constructor(
        state: c0,
        focusRequester: androidx.compose.ui.focus.w_2,
        enabled: Boolean,
        manager: androidx.compose.foundation.text.selection.F0_2,
        offsetMapping: androidx.compose.ui.text.input.t
    ) : this(0, state, focusRequester, manager, offsetMapping, enabled)

    override fun invoke(p1: Any?): Any? {
        when (this.a) {
            0 -> {
                val state = this.c as c0
                val focusRequester = this.d as androidx.compose.ui.focus.w_2
                val manager = this.e as androidx.compose.foundation.text.selection.F0_2
                val offsetMapping = this.f as androidx.compose.ui.text.input.t
                val position = p1 as p0.a_2
                // When state.b() is false, w_2.b is called on the focus requester; otherwise, a
                // non-null keyboard controller has b() called on it.
                if (!state.b()) {
                    androidx.compose.ui.focus.w_2.b(focusRequester)
                } else {
                    val keyboardController: e2_2? = state.c
                    if (keyboardController != null) {
                        (keyboardController as x1_2).b()
                    }
                }
                // Reads state.b() again here, so the rest runs only if the state reports true at
                // this point and enabled is set.
                if (state.b() && this.b) {
                    if (state.a() != HandleState.Selection) {
                        val layoutResult = state.d()
                        if (layoutResult != null) {
                            val offset = position.a
                            val processor = state.d
                            val onValueChange = state.v
                            // The position goes through layoutResult.b(offset, true) and then
                            // offsetMapping.a. The result t becomes J_2.b(t, t), a range with
                            // equal ends (t = 4 gives 4..4), which z_2.a copies into the current
                            // value before onValueChange receives it.
                            val transformed = offsetMapping.a(layoutResult.b(offset, true))
                            onValueChange.invoke(androidx.compose.ui.text.input.z_2.a(processor.a as androidx.compose.ui.text.input.z_2,
                                null, D0.J_2.b(transformed, transformed), 5))
                            // Sets the Cursor handle state only when the text is non-empty.
                            if (state.a.a.b.length > 0) {
                                state.k.setValue(HandleState.Cursor)
                            }
                        }
                    } else {
                        // In Selection handle state, the position goes to the manager instead.
                        manager.g(position)
                    }
                }
                return Unit
            }
            1 -> {
                val visible = (this.c as androidx.compose.animation.core.N_2).c
                val originState: a1_2 = this.d as androidx.compose.runtime.e0
                val scaleState = this.e as a1_2
                val alphaState = this.f as a1_2
                val scope = p1 as androidx.compose.ui.graphics.z_2
                val useVisibility = this.b
                // scaleY and alpha start as defaults. When useVisibility is false they are
                // overwritten from the states; otherwise the visibility check decides.
                var scaleY = 0.8f
                var alpha = 1.0f
                // With useVisibility true, a visible state gives scale 1 and alpha 1, and a hidden
                // state gives scale 0.8 and alpha 0. With it false, both scales come from
                // scaleState and alpha comes from alphaState.
                val scaleX = if (!useVisibility) (scaleState.getValue() as Number).toFloat()
                    else if (visible.getValue() as Boolean) 1.0f else 0.8f
                val layer = scope as androidx.compose.ui.graphics.N_2
                layer.m(scaleX)
                if (!useVisibility) {
                    scaleY = (scaleState.getValue() as Number).toFloat()
                } else if (visible.getValue() as Boolean) {
                    scaleY = 1.0f
                }
                layer.q(scaleY)
                if (!useVisibility) {
                    alpha = (alphaState.getValue() as Number).toFloat()
                } else if (!(visible.getValue() as Boolean)) {
                    alpha = 0.0f
                }
                layer.b(alpha)
                // The origin is read from originState as a Y_2, and its a field is passed to z.
                layer.z((originState.getValue() as androidx.compose.ui.graphics.Y_2).a)
                return Unit
            }
            else -> {
                val chart = this.c as com.patrykandpatrick.vico.core.cartesian.m_2
                val chartModel = this.d as com.patrykandpatrick.vico.core.cartesian.o_2
                val sessionData = this.e as com.google.firebase.sessions.w_2
                val animation = this.f as androidx.compose.animation.core.k_2
                val pair = p1 as Pair<*, *>
                // The pair must hold a Number followed by a Boolean; any other shape throws on
                // cast.
                val floatValue = (pair.component1() as Number).toFloat()
                val booleanValue = pair.component2() as Boolean
                return com.patrykandpatrick.vico.compose.cartesian.B_2(this.b, chart, chartModel, sessionData, animation,
                    floatValue, booleanValue)
            }
        }
    }
}
