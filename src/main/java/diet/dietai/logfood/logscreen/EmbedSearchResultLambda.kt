/*
 * Records the search result's id, as a string, as a recent food in the search repository.
 */
package diet.dietai.logfood.logscreen

import diet.dietai.domain.model.FoodSearchResult

data class EmbedSearchResultLambda(
    private val viewModel: LogFoodViewModel,
    private val result: FoodSearchResult
) {
    suspend operator fun invoke() {
        viewModel.foodDataSearchRepository.addRecentFood(result.id.toString())
    }
}
