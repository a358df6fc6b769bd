/*
 * Keeps the saved locals, label and resume result of a suspended HealthConnectSyncer.hasPermission
 * call. When resumed, it records the result and re-enters hasPermission with null, false and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package diet.dietai.app.healthconnect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PermissionCheckContinuation(
    private val syncer: HealthConnectSyncer, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedObject0: Any? = null
    var savedObject1: Any? = null
    var savedFlag: Boolean = false
    var savedInt: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var savedObject2: Any? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // The sign bit marks this continuation as being resumed rather than freshly created.
        label = label or Int.MIN_VALUE
        return syncer.hasPermission(null, false, this)
    }
}
