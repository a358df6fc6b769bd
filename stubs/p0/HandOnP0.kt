// Hand-on layer for the repackaged geometry classes under p0 (androidx.compose.ui.geometry, shrunk and renamed).
// Offset and Size are held as their packed bits (two floats: x/width upper 32, y/height lower 32).
@file:JvmName("HandOnP0Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias a_2 = Offset
typealias d_2 = Size
typealias b_2 = Rect

// The value classes' constructors aren't public API; these factories take a defaulted second parameter
// only so they don't clash with them (callers write `a_2(bits)`).
fun a_2(packed: Long, box: Unit = Unit): Offset = Offset(packed)
fun d_2(packed: Long, box: Unit = Unit): Size = Size(packed)

val Offset.a: Long get() = packedValue
val Size.a: Long get() = packedValue

/** Offset equality on packed bits (Offset.equals-impl0). */
fun Offset.Companion.c(x: Long, y: Long): Boolean = x == y

/** Size.minDimension on packed bits. */
fun Size.Companion.d(packed: Long): Float = Size(packed).minDimension
