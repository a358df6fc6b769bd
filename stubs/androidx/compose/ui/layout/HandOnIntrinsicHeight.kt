// Hand-on layer (core/ui/base): IntrinsicMeasurable's maxIntrinsicHeight under the shrunk
// name b, as SegmentedButtonsLayout measures its buttons' height for a given width.
@file:JvmName("HandOnIntrinsicHeightKt")
@file:Suppress("unused")

package androidx.compose.ui.layout

/** IntrinsicMeasurable.maxIntrinsicHeight(width) */
fun IntrinsicMeasurable.b(width: Int): Int = maxIntrinsicHeight(width)
