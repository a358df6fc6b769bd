package diet.dietai.data.room.repository

import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime

class LogFoodAction(
    private val repo: UserLoggedMealRepositoryImp,
    private val randomId: String,
    private val logFoodMealTypeEnum: MealTypeEnum?,
    private val logFoodDate: LocalDateTime?,
) {
    suspend operator fun invoke() {
        // Meal type and date go to the DAO unchanged; copying is done there.
        repo.loggedMealDao.copyLoggedMeal(
            randomId,
            logFoodMealTypeEnum,
            logFoodDate,
        )
    }

    companion object {
        /** Copies the logged meal [randomId] as a new log (meal type and date as given, or the DAO's defaults). */
        suspend fun invoke(repo: UserLoggedMealRepositoryImp, randomId: String, logFoodMealTypeEnum: MealTypeEnum?, logFoodDate: LocalDateTime?) =
            LogFoodAction(repo, randomId, logFoodMealTypeEnum, logFoodDate)()
    }
}
