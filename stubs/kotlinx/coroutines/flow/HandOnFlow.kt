// Hand-on layer: shrunk names of kotlinx.coroutines.flow (O0_2 = MutableSharedFlow, b1_2 = MutableStateFlow,
// i_2 = Flow, j_2 = FlowCollector, Q0_2.a = SharingStarted.Eagerly, k_2.a = MutableSharedFlow(...)).
@file:JvmName("HandOnFlow")
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow

typealias O0_2<T> = MutableSharedFlow<T>
typealias b1_2 = MutableStateFlow<Any?>
typealias i_2 = Flow<Any?>
typealias j_2<T> = FlowCollector<T>

object Q0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}

object k_2 {
    /** MutableSharedFlow$default: mask bit 1 = replay, 2 = extraBufferCapacity, 4 = onBufferOverflow defaulted. */
    @JvmStatic
    fun <T> a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )

    /** distinctUntilChanged() */
    @JvmStatic
    fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** FlowCollector.ensureActive(), as emitAll calls it before collecting: a collector that already failed throws. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun l(collector: FlowCollector<*>) = collector.ensureActive()
}
