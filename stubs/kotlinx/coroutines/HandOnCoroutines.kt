// Hand-on layer: shrunk names of kotlinx.coroutines (B_2 = CoroutineScope, D_2 = the builders' holder, N_2 =
// Dispatchers, A_2 = CoroutineName, m_2 = CancellableContinuation, h0_2 / y_2 = Job,
// D0_2 = CompletableJob). Each member hands on to the public API it was.
@file:JvmName("HandOnCoroutines")
@file:OptIn(InternalCoroutinesApi::class)
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias B_2 = CoroutineScope
typealias m_2<T> = CancellableContinuation<T>
typealias h0_2 = Job
typealias y_2 = Job
typealias D0_2 = CompletableJob
typealias A_2 = CoroutineName

/** Job.Key, read as the field b. */
val Job.Key.b: Job.Key get() = Job

/** CoroutineName.Key (c) and the name (b). */
val CoroutineName.Key.c: CoroutineName.Key get() = CoroutineName
val CoroutineName.b: String get() = name

/** The continuation's context, read as the field e. */
val <T> CancellableContinuation<T>.e: CoroutineContext get() = context

object D_2 {
    /** launch$default: mask bit 1 = context defaulted, bit 2 = start defaulted. */
    @JvmStatic
    fun A(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            body,
        )
    }

    /** CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob() with no parent. */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()
}

object N_2 {
    /** Dispatchers.Default. */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
