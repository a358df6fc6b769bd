// Hand-on layer for androidx.compose.ui.layout: an intrinsic measure under its shrunk name (ui 1.9.4).
@file:JvmName("HandOnIntrinsicWidth")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.layout

/** maxIntrinsicWidth(height). */
fun IntrinsicMeasurable.A(height: Int): Int = maxIntrinsicWidth(height)

/** get(alignmentLine): the measured position of an alignment line. */
fun Measured.e0(alignmentLine: AlignmentLine): Int = get(alignmentLine)
