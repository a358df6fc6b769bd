package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.domain.model.MacroNutrients
import kotlinx.coroutines.CoroutineScope

class GetMacroNutrientsLambda(private val logsRDao: LogsRDao, private val randomId: String) : suspend (CoroutineScope) -> MacroNutrients? {
    /** As the worker builds it: the repository's logs DAO, and the coroutine completion it ignores. */
    constructor(repository: MealRepositoryImp, randomId: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(repository.logsRDao, randomId)

    /** Run as a withContext block. */
    override suspend fun invoke(scope: CoroutineScope): MacroNutrients? = invoke()

    /**
     * Returns null when logsRDao.queryLogByType returns null for this owner.
     */
    suspend operator fun invoke(): MacroNutrients? =
        logsRDao.queryLogByType(randomId, LogTypeRM.MEAL_META)?.macroNutrient
}
