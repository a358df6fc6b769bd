/*
 * Suspend function value that searches foods: it builds a key pair from the raw query, asks
 * loader.foodDao for matching rows, retries with the alternate key when fewer than 10 rows return,
 * and maps the rows to FoodSearchResult.
 */
package diet.dietai.data.embed

import diet.dietai.domain.model.FoodSearchResult
import kotlinx.coroutines.CoroutineScope

internal class SearchFoodsLambda(
    private val loader: FoodDataLoader,
    private val queryRaw: String,
) : suspend (CoroutineScope) -> List<FoodSearchResult> {

    override suspend fun invoke(scope: CoroutineScope): List<FoodSearchResult> {
        val primaryKey = loader.buildSearchKey(queryRaw, false)
        val primaryForm = primaryKey.first
        val primaryCategory = primaryKey.second
        // Returns an empty list when either key part is blank or the second part has only one
        // character.
        if (primaryForm.isBlank() || primaryCategory.isBlank() || primaryCategory.length < 2) return emptyList()

        var rows = if (primaryForm.isBlank()) emptyList()
        else loader.foodDao.writeWithTransaction(primaryForm, primaryCategory)
        // Fewer than 10 matches: search again with the alternate key and use those rows instead.
        if (rows.size < 10 && !primaryForm.isBlank()) {
            val fallbackKey = loader.buildSearchKey(queryRaw, true)
            val fallbackForm = fallbackKey.first
            val fallbackCategory = fallbackKey.second
            val fallbackRows = if (fallbackForm.isBlank()) emptyList()
            else loader.foodDao.writeWithTransaction(fallbackForm, fallbackCategory)
            // The fallback rows replace the first rows even when there are fewer: 7 primary rows
            // become 0 if the alternate form is blank.
            rows = fallbackRows
        }
        return rows.map {
            FoodSearchResult(
                it.id,
                it.name,
                it.nutrients,
                it.servings,
                it.unit,
            )
        }
    }
}
