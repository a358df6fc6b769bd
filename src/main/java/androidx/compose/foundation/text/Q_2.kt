package androidx.compose.foundation.text

import android.view.InputDevice
import android.view.KeyEvent

import androidx.compose.material3.F3_2
import androidx.compose.material3.I3_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.x1_2

import java.io.IOException
import java.util.ArrayList

import kotlin.Result

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

/**
 * Shared implementation of several callbacks, selected by [kind].
 * As an OkHttp [Callback] it resumes the continuation held in [second] with the call's outcome.
 */
class Q_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?>, Callback {

    /**
     * Kind 1 with the state as first and the focus manager as second, matching the casts in that
     * branch.
     */
    constructor(focusManager: androidx.compose.ui.focus.i_2, state: c0) : this(1, state, focusManager)

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // The failure is passed on only when call.l() is false; otherwise the continuation in
        // second is not resumed.
        if (!call.l()) {
            (second as kotlinx.coroutines.m_2<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response resumes as a success, whatever its status code; only an IOException becomes a
     * failure.
     */
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        (second as kotlinx.coroutines.m_2<Response>).resumeWith(Result.success(response))
    }

    /**
     * The kind picks how first, second and argument are cast, so a kind paired with the wrong
     * values throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val keyEvent: KeyEvent = (argument as v0.b_2).a
                var handled: Boolean
                // Handles the back key while a selection handle is shown.
                if ((first as c0).a() == HandleState.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only event type 1 clears the selection through g(null); the back key with
                    // any other type is reported as unhandled.
                    val type = androidx.datastore.preferences.protobuf.L0_2.B(keyEvent)
                    handled = true
                    if (type == 1) {
                        (second as androidx.compose.foundation.text.selection.F0_2).g(null)
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            1 -> {
                val keyEvent: KeyEvent = (argument as v0.b_2).a
                val focusManager = second as androidx.compose.ui.focus.i_2
                val device: InputDevice? = keyEvent.device
                var handled = false
                // Only physical D-pad key presses that don't come from a keyboard move the focus.
                if (device != null && (device.supportsSource(InputDevice.SOURCE_DPAD) && (!device.isVirtual &&
                        (androidx.datastore.preferences.protobuf.L0_2.B(keyEvent) == 2 &&
                            keyEvent.source != InputDevice.SOURCE_KEYBOARD)))
                ) {
                    // The first matching code wins; codes 19 to 22 pass a direction value to g and
                    // report whatever g returns.
                    if (Y_2.l(19, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.p_2).g(5)
                    } else if (Y_2.l(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.p_2).g(6)
                    } else if (Y_2.l(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.p_2).g(3)
                    } else if (Y_2.l(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.p_2).g(4)
                    } else if (Y_2.l(23, keyEvent)) {
                        // Code 23 counts as handled even when there is no keyboard controller to
                        // call b() on.
                        val keyboardController: e2_2? = (first as c0).c
                        if (keyboardController != null) {
                            (keyboardController as x1_2).b()
                        }
                        handled = true
                    }
                }
                handled
            }
            // Kind 2 always returns false, so the event is never consumed, even when the state is
            // reset.
            2 -> {
                val state = second as androidx.compose.runtime.e0
                if (!((first as F3_2) as I3_2).b()) {
                    state.setValue(false)
                }
                false
            }
            // The list in owner.d is changed only under owner.b, so removing a waiting
            // continuation cannot race with other holders of that lock.
            3 -> {
                val owner = first as M4.g
                val lock = owner.b
                val continuation = second as kotlinx.coroutines.m_2<*>
                synchronized(lock) {
                    (owner.d as ArrayList<Any?>).remove(continuation)
                }
                h9.w_2.a
            }
            4 -> {
                val invalid = argument as androidx.compose.runtime.snapshots.k_2
                // Reading and bumping the counter under the same lock means no two snapshots get
                // the same id; with e at 5 this one gets 5 and e becomes 6.
                val id = synchronized(androidx.compose.runtime.snapshots.m_2.c) {
                    val current = androidx.compose.runtime.snapshots.m_2.e
                    androidx.compose.runtime.snapshots.m_2.e = 1 + current
                    current
                }
                val readObserver = first as Function1<Any?, Any?>
                val writeObserver = second as Function1<Any?, Any?>
                androidx.compose.runtime.snapshots.b_2(id, invalid, readObserver, writeObserver)
            }
            5 -> {
                // Any Throwable from cancel is swallowed, so cancellation never throws into the
                // caller.
                try {
                    (first as Call).cancel()
                } catch (ignored: Throwable) {
                }
                h9.w_2.a
            }
            6 -> {
                val scope = argument as androidx.constraintlayout.compose.a_2
                val scopeAnchor = scope.d
                val targetAnchor = (first as androidx.constraintlayout.compose.b_2).e
                val margin = 4f
                androidx.work.impl.model.c_2.r(scopeAnchor, targetAnchor, margin, 4)
                androidx.work.impl.model.c_2.r(scope.f, (second as androidx.constraintlayout.compose.b_2).c, 12f, 4)
                val endAnchor = scope.e
                val parent = scope.c
                q7.h_2.Z(endAnchor, parent.d, margin)
                q7.h_2.Z(scope.g, parent.f, margin)
                val dimension = androidx.constraintlayout.compose.o_2("spread")
                scope.h.T(scope, androidx.constraintlayout.compose.a_2.j[0], dimension)
                h9.w_2.a
            }
            7 -> {
                // The argument is an index into the list in second; an index out of range throws
                // IndexOutOfBoundsException. Kinds 7 and 8 pass the index along with the element.
                val index = (argument as Number).toInt()
                (first as diet.dietai.core.ui.common.d_2).invoke(index, (second as List<*>)[index])
            }
            8 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.core.ui.common.d_2).invoke(index, (second as List<*>)[index])
            }
            9 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
            10 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.logfood.ui.m_2).invoke((second as List<*>)[index])
            }
            11 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.logfood.ui.m_2).invoke((second as List<*>)[index])
            }
            12 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
            else -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
        }
    }
}
