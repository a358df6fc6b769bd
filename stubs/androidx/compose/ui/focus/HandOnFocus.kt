// Hand-on layer for androidx.compose.ui.focus (obfuscated names -> the real focus API).
@file:JvmName("HandOnFocusKt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

typealias w_2 = FocusRequester
typealias i_2 = FocusManager
/** The focus owner the platform hands out as FocusManager. */
typealias p_2 = FocusManager

/** FocusRequester.requestFocus() */
fun FocusRequester.Companion.b(requester: FocusRequester) = requester.requestFocus()

/** FocusManager.moveFocus(FocusDirection) with the direction's int value (1 Next, 2 Previous, 3 Left, 4 Right,
 *  5 Up, 6 Down, 7 Enter, 8 Exit). */
fun FocusManager.g(direction: Int): Boolean = moveFocus(FocusDirection(direction))

/** Modifier.focusRequester(requester) */
object b_2 {
    @JvmStatic fun k(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
