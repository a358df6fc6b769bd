@file:JvmName("HandOnAlignElementKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Hand-on layer: HorizontalAlignElement(alignment), the element ColumnScope.align builds (the class is
 * internal): decompiled code that chains it onto a Column child's modifier gets ColumnScope's align.
 */
fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier =
    with(HandOnLayoutBridge.columnScope()) { Modifier.align(alignment) }
