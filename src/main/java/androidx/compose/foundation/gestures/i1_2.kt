/*
 * A restricted suspend lambda that, given a pointer scope, waits for the next change whose b value
 * is at least 40 above the b of the captured $firstUp change, and returns that change. invoke
 * builds a fresh copy through create, which stores the scope in L$0, and then runs invokeSuspend.
 * Each loop pass saves the scope and deadline in L$0 and J$0 and sets label to 1 before calling
 * q1_2.c. A suspended call can then resume at label 1 with the deadline intact.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import androidx.compose.ui.input.pointer.b
import androidx.compose.ui.input.pointer.i

@Suppress("EXPOSED_SUPER_CLASS")
class i1_2(
    @JvmField val `$firstUp`: androidx.compose.ui.input.pointer.u_2,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var `J$0`: Long = 0L

    private var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    fun invoke(scope: androidx.compose.ui.input.pointer.b_2, completion: Continuation<Any?>): Any? {
        // create binds the scope to a new instance, and that copy starts at label 0.
        return (create(scope, completion) as i1_2).invokeSuspend(Result.success(Unit))
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as androidx.compose.ui.input.pointer.b_2, p2 as Continuation<Any?>)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same $firstUp, and the receiver goes into L$0, where the
        // label 0 branch reads it back.
        val lambda = i1_2(`$firstUp`, completion as Continuation<Any?>)
        lambda.`L$0` = value
        return lambda as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        var deadline: Long
        val scope: androidx.compose.ui.input.pointer.b_2
        var change: androidx.compose.ui.input.pointer.u_2
        // Label 1 means a resume: the deadline and scope come back from the fields, and the change
        // comes from result, which rethrows if the awaited call failed.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            deadline = `J$0`
            scope = `L$0` as androidx.compose.ui.input.pointer.b_2
            change = result.getOrThrow() as androidx.compose.ui.input.pointer.u_2
            // A change at or past the deadline ends the wait. With the first up at b = 1000, the
            // deadline is 1040, so a change at 1040 is returned and one at 1039 loops again.
            if (change.b >= deadline) {
                return change
            }
        } else {
            result.getOrThrow()
            val receiver = `L$0` as androidx.compose.ui.input.pointer.b_2
            val firstUpTime = `$firstUp`.b
            val node = receiver as androidx.compose.ui.input.pointer.N_2
            // node.i() is called once, on the first run only, before any waiting starts.
            node.i()
            scope = node
            // wait for a change that happens at least 40 ms after the first up
            deadline = 40L + firstUpTime
        }
        do {
            `L$0` = scope
            `J$0` = deadline
            this.label = 1
            val next = q1_2.c(scope, null, this, 3)
            // If q1_2.c suspends, the marker is passed up so the caller suspends too. The fields
            // are already saved, so resumption continues at label 1.
            if (next === suspended) {
                return suspended
            }
            change = next as androidx.compose.ui.input.pointer.u_2
        } while (change.b < deadline)
        return change
    }
}
