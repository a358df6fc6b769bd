// Hand-on layer: o_2 is foundation's Selectable, c() its getLayoutCoordinates() (SelectionRegistrarImpl's sort comparator reads it).
@file:JvmName("HandOnSelectable")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName", "unused")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.LayoutCoordinates

typealias o_2 = Selectable

/** Selectable.getLayoutCoordinates() */
fun Selectable.c(): LayoutCoordinates? = getLayoutCoordinates()
