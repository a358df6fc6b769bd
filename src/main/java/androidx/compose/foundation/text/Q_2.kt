/*
 * Implements a class that is both an OkHttp callback and a one-argument function whose behavior is
 * picked by the integer kind. As a callback, it resumes the continuation held in second: with the
 * Response on success, and with the exception on failure unless call.l() returns true. As a
 * function, kind 5 cancels the Call held in first, and kind 6 links anchors of a constraint-layout
 * scope. Kinds 9 and 12 and every unlisted kind look up an element of the list in second and pass
 * it to first. Kinds 0 to 4, 7, 8, 10 and 11 throw UnsupportedOperationException.
 */
package androidx.compose.foundation.text

import android.view.InputDevice
import android.view.KeyEvent

import androidx.compose.material3.F3_2
import androidx.compose.ui.platform.e2_2

import java.io.IOException
import java.util.ArrayList

import kotlin.Result

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g
import h9.a
import okhttp3.l
import androidx.constraintlayout.compose.c
import androidx.constraintlayout.compose.d
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.g

/**
 * Shared implementation of several callbacks, selected by [kind].
 * As an OkHttp [Callback] it resumes the continuation held in [second] with the call's outcome.
 */
class Q_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?>, Callback {

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // The continuation is resumed with the failure only when call.l() returns false; otherwise
        // the exception is dropped and this method does not resume the continuation.
        if (!call.l()) {
            (second as kotlinx.coroutines.m_2<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * OkHttp calls onResponse for any HTTP status, so error statuses also reach the continuation
     * as a successful Result holding the Response.
     */
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        (second as kotlinx.coroutines.m_2<Response>).resumeWith(Result.success(response))
    }

    /**
     * Only kinds 6, 9 and 12 and the else branch read the argument; kind 5 ignores it.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")
            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")
            5 -> {
                // Any Throwable from cancel is swallowed, so this branch still returns h9.w_2.a.
                try {
                    (first as Call).cancel()
                } catch (ignored: Throwable) {
                }
                h9.w_2.a
            }
            6 -> {
                // The argument must be the constraint scope, and first and second must both hold
                // constraint references; otherwise the casts throw ClassCastException.
                val scope = argument as androidx.constraintlayout.compose.a_2
                val scopeAnchor = scope.d
                val targetAnchor = (first as androidx.constraintlayout.compose.b_2).e
                // The same 4f margin is used for three of the four links; the link from scope.f to
                // the c anchor of second uses 12f instead.
                val margin = 4f
                androidx.work.impl.model.c_2.r(scopeAnchor, targetAnchor, margin, 4)
                androidx.work.impl.model.c_2.r(scope.f, (second as androidx.constraintlayout.compose.b_2).c, 12f, 4)
                val endAnchor = scope.e
                val parent = scope.c
                q7.h_2.Z(endAnchor, parent.d, margin)
                q7.h_2.Z(scope.g, parent.f, margin)
                val dimension = androidx.constraintlayout.compose.o_2("spread")
                scope.width = dimension
                h9.w_2.a
            }
            7 -> throw UnsupportedOperationException("case 7: no project code builds this case")
            8 -> throw UnsupportedOperationException("case 8: no project code builds this case")
            9 -> {
                // Example: argument 2 with second holding [a, b, c] passes c to first; an index
                // outside the list throws IndexOutOfBoundsException.
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
            10 -> throw UnsupportedOperationException("case 10: no project code builds this case")
            11 -> throw UnsupportedOperationException("case 11: no project code builds this case")
            12 -> {
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
            else -> {
                // Every kind not listed above, including negative values and values above 12,
                // takes this list-lookup path.
                val index = (argument as Number).toInt()
                (first as diet.dietai.dbilling.ui.paywall.e_2).invoke((second as List<*>)[index])
            }
        }
    }
}
