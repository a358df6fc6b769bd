// Hand-on layer for androidx.compose.animation.core (animation-core 1.9).
@file:JvmName("HandOnAnimationAndState")
@file:Suppress("ClassName", "unused")

package androidx.compose.animation.core

/** An animation (its frame callback's spec) and the state it animates, under their shrunk names. */
typealias h_2 = Animation<*, *>
typealias l_2 = AnimationState<*, *>
