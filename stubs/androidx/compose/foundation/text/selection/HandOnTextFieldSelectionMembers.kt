// Hand-on layer for androidx.compose.foundation.text.selection: the legacy selection manager's members and helpers under their shrunk names (foundation 1.9.4, internal, reached with the suppression).
@file:JvmName("HandOnTextFieldSelectionMembers")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** showSelectionToolbar(). */
fun F0_2.q() = showSelectionToolbar()
/** hideSelectionToolbar(). */
fun F0_2.n() = hideSelectionToolbar()
/** deselect(position). */
fun F0_2.g(position: Offset) = deselect(position)

/** The selection file facades' statics. */
object S_2 {
    /** isSelectionHandleInVisibleBound(manager, isStartHandle) (TextFieldSelectionManager.kt). */
    @JvmStatic fun w(manager: F0_2, isStartHandle: Boolean): Boolean =
        manager.isSelectionHandleInVisibleBound(isStartHandle)
    /** visibleBounds(coordinates) (SelectionManager.kt). */
    @JvmStatic fun y(coordinates: LayoutCoordinates): Rect = coordinates.visibleBounds()
}
