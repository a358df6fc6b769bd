// Hand-on layer for androidx.compose.ui.input.pointer: the pointer-event scope (b_2, and N_2, the
// node's coroutine that implements it) and PointerInputChange's uptime (b).
@file:JvmName("HandOnPointerEventScopeKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration

typealias b_2 = AwaitPointerEventScope
typealias N_2 = AwaitPointerEventScope

/** PointerInputChange.uptimeMillis */
val PointerInputChange.b: Long get() = uptimeMillis

/** AwaitPointerEventScope.viewConfiguration */
fun AwaitPointerEventScope.i(): ViewConfiguration = viewConfiguration
