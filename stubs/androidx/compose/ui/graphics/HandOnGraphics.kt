// Hand-on layer for androidx.compose.ui.graphics (obfuscated names -> the real graphics API).
// Decompiled code holds a Color as its packed Color.value long (ARGB in the upper 32 bits).
@file:JvmName("HandOnGraphicsKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.ui.graphics

typealias t = Color

/** Boxes a packed colour (the shrunk Color's constructor). */
fun t(value: Long): Color = Color(value.toULong())

/** The packed value (field a of the shrunk Color). */
val Color.a: Long get() = value.toLong()

// Companion constants kept by the shrunk build: b = Black (material icons' SolidColor fill), d = White
// (chart marker fill under a stroked ring), g = Transparent (gradient end), h = Unspecified (tint that
// keeps a drawable's own colours).
val Color.Companion.b: Long get() = Black.value.toLong()
val Color.Companion.d: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = Transparent.value.toLong()
val Color.Companion.h: Long get() = Unspecified.value.toLong()

/** Color.copy(alpha = alpha) on a packed colour. */
fun Color.Companion.c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Boxes a packed colour (Color.box-impl). */
fun Color.Companion.a(color: Long): Color = Color(color.toULong())

/** Color equality on packed values (Color.equals-impl0). */
fun Color.Companion.d(a: Long, b: Long): Boolean = a == b
