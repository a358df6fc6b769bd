package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.domain.model.MacroNutrients

class GetMacroNutrientsLambda(private val logsRDao: LogsRDao, private val randomId: String) {
    /**
     * Returns null when logsRDao.queryLogByType returns null for this owner.
     */
    suspend operator fun invoke(): MacroNutrients? =
        logsRDao.queryLogByType(randomId, LogTypeRM.MEAL_META)?.macroNutrient
}
