// Hand-on layer for the repackaged text classes under D0 (androidx.compose.ui.text):
// the shrunk field names of TextLayoutResult (a: layoutInput) and TextLayoutInput (b: style).
@file:JvmName("HandOnD0TextLayoutKt")
@file:Suppress("unused")

package D0

import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/** TextLayoutResult.layoutInput (field a of the shrunk TextLayoutResult). */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput

/** TextLayoutInput.style (field b of the shrunk TextLayoutInput). */
val TextLayoutInput.b: TextStyle get() = style
