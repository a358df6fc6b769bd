/*
 * Adapts a text callback into selecting one fixed food result, and both variant branches make the
 * same call.
 */
package diet.dietai.logfood.ui

import diet.dietai.domain.model.FoodSearchResult

/**
 * Passes [result] to [onSelected], ignoring the received text.
 */
class FoodResultClickAction(
    val onSelected: (FoodSearchResult) -> Unit,
    val result: FoodSearchResult,
    val variant: Int
) : (String) -> Unit {
    override operator fun invoke(text: String) {
        when (variant) {
            0 -> onSelected.invoke(result)
            else -> onSelected.invoke(result)
        }
    }
}
