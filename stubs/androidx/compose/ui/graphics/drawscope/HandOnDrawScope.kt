// Hand-on layer for androidx.compose.ui.graphics.drawscope (ui-graphics 1.9).
@file:JvmName("HandOnDrawScope")
@file:Suppress("unused")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** drawCircle(color, radius, center) with the colour as the packed long decompiled callers hold. */
fun DrawScope.drawCircle(color: Long, radius: Float, center: Offset) =
    drawCircle(Color(color.toULong()), radius, center)
