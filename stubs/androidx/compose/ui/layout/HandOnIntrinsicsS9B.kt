// Hand-on layer (session 9, group B): IntrinsicMeasurable.maxIntrinsicWidth under its shrunk name A (pinned by foundation's HorizontalScrollLayoutModifier.measure).
@file:JvmName("HandOnIntrinsicsS9B")
@file:Suppress("unused")

package androidx.compose.ui.layout

/** IntrinsicMeasurable.maxIntrinsicWidth(height) */
fun IntrinsicMeasurable.A(height: Int): Int = maxIntrinsicWidth(height)
