/*
 * A three-argument suspend lambda whose body does nothing. invoke casts its arguments, builds a
 * fresh instance bound to the completion and runs invokeSuspend once. That run rethrows a failed
 * result and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import p0.a
import p0.c
import p0.d

@Suppress("EXPOSED_SUPER_CLASS")
class f1_2(completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is unwrapped to the Long held in its field a, but neither the scope nor that offset
        // reaches the body.
        return invoke_d_4ec7I(p1 as w0_2, (p2 as p0.a_2).a, p3 as Continuation<Any?>)
    }

    fun invoke_d_4ec7I(scope: w0_2, offset: Long, completion: Continuation<Any?>): Any? {
        return f1_2(completion).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body has no suspension point, so label 0 is the only valid state.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows the exception when a failure is passed in, before Unit is returned.
        result.getOrThrow()
        return Unit
    }
}
