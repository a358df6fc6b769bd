@file:JvmName("HandOnAnimationStartui")
@file:Suppress("unused")

package androidx.compose.animation

/** EnterTransition.plus under its shrunk name: both transitions together. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

/** ExitTransition.plus under its shrunk name: both transitions together. */
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
