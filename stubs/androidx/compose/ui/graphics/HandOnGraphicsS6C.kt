// Hand-on layer (session 6, group C): Path and PathMeasure members (moveTo and lineTo: O0) under their shrunk names, as the
// slider's canvas drawer calls them.
@file:JvmName("HandOnGraphicsS6CKt")

package androidx.compose.ui.graphics

/** Path.cubicTo(x1, y1, x2, y2, x3, y3) */
fun Path.f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

/** PathMeasure.setPath(path, forceClosed = false) */
fun PathMeasure.c(path: Path) = setPath(path, false)

/** PathMeasure.getPosition(distance) as the packed Offset. */
fun PathMeasure.a(distance: Float): Long = getPosition(distance).packedValue

/**
 * The platform measure the Android implementation wraps (its field a). It is private to the
 * library; its length is the measure's own, so the measure stands for it.
 */
val PathMeasure.a: PathMeasure get() = this

/** The platform measure's getLength(): the measured path's length. */
fun PathMeasure.getLength(): Float = length
