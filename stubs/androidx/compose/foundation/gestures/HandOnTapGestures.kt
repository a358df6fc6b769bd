// Hand-on layer for androidx.compose.foundation.gestures: TapGestureDetectorKt's suspend
// functions under their shrunk holder name (q1_2), called with an explicit continuation, and PressGestureScope (w0_2).
@file:JvmName("HandOnTapGesturesKt")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The receiver of onPress (detectTapGestures' press scope). */
typealias w0_2 = PressGestureScope

/** TapGestureDetectorKt, suspend members taking their continuation last. */
object q1_2 {
    /** awaitFirstDown(requireUnconsumed, pass). */
    @JvmStatic
    fun b(scope: AwaitPointerEventScope?, requireUnconsumed: Boolean, pass: PointerEventPass?, completion: Continuation<Any?>): Any? {
        val body: suspend AwaitPointerEventScope.() -> PointerInputChange =
            { awaitFirstDown(requireUnconsumed, pass ?: PointerEventPass.Main) }
        return body.startCoroutineUninterceptedOrReturn(scope!!, completion as Continuation<PointerInputChange>)
    }

    /** awaitFirstDown$default with requireUnconsumed at its default (true); mask bit 2 = pass defaulted (Main). */
    @JvmStatic
    fun c(scope: AwaitPointerEventScope, pass: PointerEventPass?, completion: Continuation<Any?>, mask: Int): Any? =
        b(scope, true, if (mask and 2 != 0 || pass == null) PointerEventPass.Main else pass, completion)

    /** waitForUpOrCancellation(pass). */
    @JvmStatic
    fun d(scope: AwaitPointerEventScope?, pass: PointerEventPass?, completion: Continuation<Any?>): Any? {
        val body: suspend AwaitPointerEventScope.() -> PointerInputChange? =
            { waitForUpOrCancellation(pass ?: PointerEventPass.Main) }
        return body.startCoroutineUninterceptedOrReturn(scope!!, completion as Continuation<PointerInputChange?>)
    }
}
