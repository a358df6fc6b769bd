// Hand-on layer: m0_2 is foundation's SelectionRegistrarImpl, n0_2.a the registrar's hasSelection(selectableId) (SelectionRegistrar.kt).
@file:JvmName("HandOnSelectionRegistrar")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "ClassName", "unused")

package androidx.compose.foundation.text.selection

typealias m0_2 = SelectionRegistrarImpl

object n0_2 {
    /** SelectionRegistrar?.hasSelection(selectableId): the registrar holds a subselection for the id. */
    @JvmStatic fun a(registrar: SelectionRegistrar?, selectableId: Long): Boolean = registrar.hasSelection(selectableId)
}
