/*
 * Holds the progress of a suspended copyLoggedMeal call: on resume it stores the outcome in
 * result, sets the sign bit of label, and calls copyLoggedMeal again with null arguments and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package diet.dietai.data.room.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
class ConsumptionDaoContinuation(
    val this0: LoggedMealDaoBase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null
    var refState0: Any? = null
    var refState1: Any? = null
    var refState2: Any? = null
    var refState3: Any? = null
    var intState = 0
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        this.label = this.label or Int.MIN_VALUE
        return this0.copyLoggedMeal(null, null, null, this)
    }
}
