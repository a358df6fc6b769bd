// Hand-on layer: PathMeasure members (the others: HandOnChartGraphics, and O0) under their shrunk names, as the
// slider's canvas drawer calls them.
@file:JvmName("HandOnPathMeasureKt")

package androidx.compose.ui.graphics

/** PathMeasure.getPosition(distance) as the packed Offset. */
fun PathMeasure.a(distance: Float): Long = getPosition(distance).packedValue

/** The platform measure's getLength(): the measured path's length. */
fun PathMeasure.getLength(): Float = length
