// Hand-on layer for the repackaged text classes under D0 (androidx.compose.ui.text).
@file:JvmName("HandOnD0TextStyleCopy")
@file:Suppress("ClassName", "FunctionName", "unused")

package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextStyle.copy as the shrunk build calls it (see the Long form), with the colour read as a Color. */
fun TextStyle.Companion.a(style: TextStyle, color: Color, fontSize: Long, fontWeight: FontWeight?, p4: Any?,
                          p5: Long, p6: Long, p7: Any?, mask: Int): TextStyle =
    a(style, color.value.toLong(), fontSize, fontWeight, p4, p5, p6, p7, mask)
