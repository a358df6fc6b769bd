/*
 * Stores a meal's macro nutrients as one MEAL_META log row whose object1 is the meal's random id,
 * the row the macro-nutrient lookup later queries by that id and type.
 */
package diet.dietai.data.room.repository

import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.data.room.tables.LogsREntity
import diet.dietai.domain.model.MacroNutrients

class InsertMacroNutrientsLogLambda(
    private val logsRDao: LogsRDao,
    private val randomId: String,
    private val nutrients: MacroNutrients
) {
    suspend operator fun invoke() {
        // Each call inserts a new row with a fresh UUID log id; for 500 calories, 30 protein, 20
        // fat and 60 carbohydrate the message becomes 500~~30~~20~~60.
        logsRDao.insert(
            LogsREntity(
                logId = AppUtils.randomUuid(),
                type = LogTypeRM.MEAL_META,
                message = "${nutrients.calorie}~~${nutrients.protein}~~${nutrients.fat}~~${nutrients.carbohydrate}",
                object1 = randomId
            )
        )
    }
}
