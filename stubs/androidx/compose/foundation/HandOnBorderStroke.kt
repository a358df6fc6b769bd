// Hand-on layer: x_2.a (BorderStroke(width, color)) with the colour packed as the decompiled code holds it.
@file:JvmName("HandOnBorderStroke")
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** BorderStroke(width.dp, Color(packed)) */
fun x_2.a(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))
