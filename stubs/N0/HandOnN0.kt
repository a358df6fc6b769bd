@file:JvmName("HandOnN0")
@file:Suppress("unused", "ClassName", "FunctionName")

package N0

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

// Compose text style (androidx.compose.ui.text.style) under its shrunk package.
typealias k_2 = TextDecoration

/** TextAlign of its int value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun j_2(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified

/** TextAlign's companion as the shrunk build reaches it: `a()` is Center. */
object j_2 {
    @JvmStatic
    fun a(): TextAlign = TextAlign.Center
}

/** TextDecoration.Underline */
val TextDecoration.Companion.c: TextDecoration get() = Underline
