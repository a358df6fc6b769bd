package diet.dietai.logfood.logscreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Embeds the text query on the default dispatcher.
 */
internal suspend fun LogFoodViewModel.embedQuery(query: String) =
    withContext(Dispatchers.Default) { foodDataSearchRepository.embedText(query) }
