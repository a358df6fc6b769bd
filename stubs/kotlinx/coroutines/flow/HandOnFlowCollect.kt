// Hand-on layer for kotlinx.coroutines.flow (coroutines 1.9): Flow.collect under its shrunk name `a`, as the
// decompiled flow code calls it with collectors of its own (erased types, as on the JVM), and the operators of
// the shrunk FlowKt holder the log and profile code calls (k_2 lives in HandOnFlow.kt).
@file:JvmName("HandOnFlowCollectKt")

package kotlinx.coroutines.flow

/** Flow.collect(collector) */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<T>.a(collector: FlowCollector<*>) = collect(collector as FlowCollector<T>)
