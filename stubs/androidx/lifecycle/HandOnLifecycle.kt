@file:JvmName("HandOnLifecycleShrunk")
@file:Suppress("unused")

package androidx.lifecycle

// androidx.lifecycle under its shrunk names.
typealias t = LifecycleOwner
typealias r_2 = LifecycleEventObserver
typealias a0_2 = ViewModelProvider.Factory

/** LifecycleOwner.lifecycle */
fun LifecycleOwner.h(): Lifecycle = lifecycle

/** Lifecycle.addObserver */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/** Lifecycle.currentState */
fun Lifecycle.b(): Lifecycle.State = currentState
