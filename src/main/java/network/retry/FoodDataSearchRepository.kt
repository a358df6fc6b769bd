package network.retry

import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.domain.model.FoodSearchResult

/** The offline food database: import, text and embedding search, recent foods. */
interface FoodDataSearchRepository {
    /** The recent-foods and meal-macros log. */
    val logsDao: LogsRDao

    /** Imports the bundled food table for the current language (once per asset and language). */
    suspend fun importFoodDatabase()

    /** Marks a food as recently picked. */
    suspend fun addRecentFood(id: String)

    /** The top-scored foods. */
    suspend fun searchEmbeddingRows(): List<FoodSearchResult>

    /** The foods of the most recent logs. */
    suspend fun searchEmbeddings(): List<FoodSearchResult>
}
