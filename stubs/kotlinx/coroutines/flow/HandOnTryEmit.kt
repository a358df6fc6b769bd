// Hand-on layer for kotlinx.coroutines.flow: d is MutableSharedFlow.tryEmit (vico's scroll
// state emits its pointer x deltas with it).
@file:JvmName("HandOnTryEmitKt")

package kotlinx.coroutines.flow

fun <T> MutableSharedFlow<T>.d(value: T): Boolean = tryEmit(value)
