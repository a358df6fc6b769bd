@file:JvmName("HealthConnectSyncerCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package diet.dietai.app.healthconnect

import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.records.Record
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.reflect.KClass

// HealthConnectSyncer's suspend functions in their compiled form, the continuation as last argument, as the
// decompiled coroutine classes of this package call them (PermissionRequestLambda, AvailabilityCheckContinuation,
// PermissionCheckContinuation, PermissionRequestContinuation). Each runs the written suspend function and returns
// its value, or COROUTINE_SUSPENDED and later resumes the continuation with it. A decompiled continuation of the
// syncer itself (a resume of the function) hands the outcome to that call's own caller, its completion, since the
// written function keeps its own state machine.

@Suppress("UNCHECKED_CAST")
private fun callWith(continuation: Continuation<*>, block: suspend () -> Any?): Any? {
    val target = when (continuation) {
        is AvailabilityCheckContinuation, is PermissionCheckContinuation, is PermissionRequestContinuation ->
            (continuation as BaseContinuationImpl).completion ?: continuation
        else -> continuation
    } as Continuation<Any?>
    return block.startCoroutineUninterceptedOrReturn(target)
}

/** getPermissionState() with its continuation. */
fun HealthConnectSyncer.getPermissionState(continuation: Continuation<*>): Any? =
    callWith(continuation) { getPermissionState() }

/** hasPermission(type, isWrite) with its continuation; no record type has no permission. */
fun HealthConnectSyncer.hasPermission(type: KClass<out Record>?, isWrite: Boolean, continuation: Continuation<*>): Any? =
    callWith(continuation) { if (type == null) false else hasPermission(type, isWrite) }

/** refreshPermissionCache(launcher) with its continuation; without a launcher there is nothing to request. */
fun HealthConnectSyncer.refreshPermissionCache(
    launcher: ActivityResultLauncher<Set<String>>?, continuation: Continuation<*>,
): Any? = callWith(continuation) { if (launcher != null) refreshPermissionCache(launcher) }
