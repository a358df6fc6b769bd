// Hand-on layer for androidx.compose.ui.focus: the focus owner's clearFocus as R8 left it with the force flag folded (ui 1.9.4, internal, reached with the suppression).
@file:JvmName("HandOnClearFocus")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.focus

/** FocusOwner.clearFocus(force, refreshFocusEvents, clearOwnerFocus, focusDirection) with force folded to false, the
 *  default of FocusManager.clearFocus() (which passes refresh true, clear-owner true and Exit, 8, as this call does). */
fun FocusManager.c(focusDirection: Int, refreshFocusEvents: Boolean, clearOwnerFocus: Boolean): Boolean =
    (this as FocusOwner).clearFocus(false, refreshFocusEvents, clearOwnerFocus, FocusDirection(focusDirection))
