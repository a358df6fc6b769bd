// Hand-on layer for androidx.compose.foundation.text.selection: the selection manager under its shrunk name (foundation 1.9.4, internal members reached with the suppression).
@file:JvmName("HandOnSelectionManagerMembers")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.text.selection

/** SelectionManager. */
typealias h0_2 = SelectionManager

/** isNonEmptySelection(). */
fun SelectionManager.i(): Boolean = isNonEmptySelection()

/** requireContainerCoordinates(). */
fun SelectionManager.k(): androidx.compose.ui.layout.LayoutCoordinates = requireContainerCoordinates()
