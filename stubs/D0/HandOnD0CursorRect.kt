// Hand-on layer for D0 (ui-text): P_2 is TextLayoutResult; its shrunk member c(offset) is
// getCursorRect(offset), the cursor's box at a text offset.
@file:JvmName("HandOnD0CursorRectKt")
@file:Suppress("unused")

package D0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/** TextLayoutResult.getCursorRect(offset) */
fun TextLayoutResult.c(offset: Int): Rect = getCursorRect(offset)
