/*
 * Keeps continuation state for a suspending call to q1_2.d. L$0, L$1 and Z$0 keep values across a
 * suspension, and label holds the resume point. invokeSuspend stores the incoming result and
 * re-enters q1_2.d with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("EXPOSED_SUPER_CLASS")
class h1(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `Z$0`: Boolean = false

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the step number in the low 31 bits is
        // kept.
        label = label or Int.MIN_VALUE
        return q1_2.d(null, null, this)
    }
}
