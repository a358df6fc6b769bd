/*
 * The nutrient editor's unit row parts under the names the merged lambda holder
 * androidx.compose.animation.core.a_2 (case 9) builds them by: the per-index content type and the
 * unit chip that converts the amount when another unit is picked.
 */
package diet.dietai.core.ui.dialogs

typealias DialogListKeys = IndexLookupAction
typealias DialogListItem = NutrientUnitItem
