package diet.dietai.logfood.logscreen

import diet.dietai.data.embed.FoodDataLoader
import diet.dietai.data.embed.SearchFoodsLambda
import diet.dietai.domain.model.FoodSearchResult
import kotlinx.coroutines.coroutineScope
import network.retry.FoodDataSearchRepository

/**
 * The food search of the log food screen: the query's terms matched against the offline food
 * table, searched again with prefix terms when fewer than 10 foods match.
 */
object SearchFoodUseCase {
    suspend fun invoke(query: String, foodDataSearchRepository: FoodDataSearchRepository): List<FoodSearchResult> =
        coroutineScope { SearchFoodsLambda(foodDataSearchRepository as FoodDataLoader, query).invoke(this) }
}
