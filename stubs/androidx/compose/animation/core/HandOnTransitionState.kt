// Hand-on layer for androidx.compose.animation.core: a menu's expanded transition state under its shrunk name.
@file:JvmName("HandOnTransitionState")
@file:Suppress("ClassName", "unused")

package androidx.compose.animation.core

import androidx.compose.runtime.State

/** MutableTransitionState of a menu's expanded flag. */
typealias N_2 = MutableTransitionState<Boolean>

/** targetState as a state (field c: TransitionState's isRunning is a, currentState b). */
val <S> MutableTransitionState<S>.c: State<S> get() = object : State<S> {
    override val value: S get() = targetState
}
