package diet.dietai.logfood.logscreen

import kotlinx.coroutines.flow.update

/**
 * Refresh both search result lists.
 * Passes the query through unchanged.
 */
internal suspend fun LogFoodViewModel.updateLists(query: String): String {
    // Two separate updates, so collectors may briefly see new suggestions beside old results.
    suggestionsState.update { foodDataSearchRepository.searchEmbeddingRows() }
    searchResultsState.update { foodDataSearchRepository.searchEmbeddings() }
    return query
}
