/*
 * Runs HealthConnectSyncer.getPermissionState as a coroutine body and turns its numeric answer
 * into one of two callbacks. invoke builds a fresh copy through create for each launch, so every
 * run keeps the same callbacks but starts with label 0. invokeSuspend is a two-state machine: it
 * starts the call, returns COROUTINE_SUSPENDED if that suspends, and later resumes at label 1 with
 * the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package diet.dietai.app.healthconnect

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PermissionRequestLambda(
    private val syncer: HealthConnectSyncer,
    private val callbackNotGranted: (Int) -> Unit,
    private val callbackGranted: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    init {
        val i = 5 shl 2
    }

    override operator fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>
    ): Any? = (create(scope, completion) as PermissionRequestLambda).invokeSuspend(
        Result.success(Unit)
    )

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): PermissionRequestLambda {
        return PermissionRequestLambda(
            syncer, callbackNotGranted, callbackGranted, completion as Continuation<Any?>
        )
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val state: Any?
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // label is set before the call, so a resume after suspension lands in branch 1
                // instead of starting the request over.
                label = 1
                state = syncer.getPermissionState(this)
                if (state === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> state = `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // 0: not granted, 1: granted, anything else: not granted with code 2
        when ((state as Number).toInt()) {
            0 -> callbackNotGranted(0)
            1 -> callbackGranted()
            else -> callbackNotGranted(2)
        }
        return Unit
    }
}
