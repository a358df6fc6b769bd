/*
 * Stores the saved locals, label and resume result while
 * HealthConnectSyncer.refreshPermissionCache is suspended. invokeSuspend saves the new result,
 * sets the sign bit of label and calls refreshPermissionCache(null, this) to carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package diet.dietai.app.healthconnect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PermissionRequestContinuation(
    private val syncer: HealthConnectSyncer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject0: Any? = null
    var savedObject1: Any? = null
    var savedInt: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return syncer.refreshPermissionCache(null, this)
    }
}
