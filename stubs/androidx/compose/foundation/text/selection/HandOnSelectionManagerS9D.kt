// Hand-on layer: foundation's SelectionManager (internal) and SelectionAdjustment under their shrunk names.
@file:JvmName("HandOnSelectionManagerS9D")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.text.selection

typealias h0_2 = SelectionManager
typealias B_2 = SelectionAdjustment
