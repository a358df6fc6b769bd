// Hand-on layer: foundation's SelectionAdjustment under its shrunk name (SelectionManager h0_2 is in HandOnSelectionManagerMembers).
@file:JvmName("HandOnSelectionManager")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.text.selection

typealias B_2 = SelectionAdjustment
