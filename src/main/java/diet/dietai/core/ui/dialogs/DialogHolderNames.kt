/*
 * Dialog parts under the names the merged lambda holders build them by: the nutrient editor's unit
 * row (androidx.compose.animation.core.a_2, case 9: the per-index content type and the unit chip
 * that converts the amount when another unit is picked) and the copy-to-clipboard step of the
 * settings' id row (androidx.compose.foundation.gestures.h_2, case 8).
 */
package diet.dietai.core.ui.dialogs

typealias DialogListKeys = IndexLookupAction
typealias DialogListItem = NutrientUnitItem
typealias DialogTextLambda = CopyFcmTokenEffect
