/*
 * Records a meal reported by the diet tab and hands it to background processing. run saves a
 * placeholder logged meal under a fresh random id and stores the event's macro nutrients under
 * that same id. It then enqueues work for the user and that id, and finally emits MEAL_DETECTED.
 * Each step is awaited, so the work is queued only after both writes finish.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import java.time.ZoneId

class DetectMealCoroutine(
    private val screenModel: DietTabScreenModel,
    private val event: DietTabEvents.DETECT_MEAL,
) {
    suspend fun run() {
        val id =  AppUtils.randomUuid()
        val userId = screenModel.userAuthRepository.userAuth.value.userId
        // The name is empty, the portion is 1.0 and there are no ingredients; the event date
        // becomes epoch milliseconds through the device's default time zone.
        screenModel.loggedMealRepository.saveLoggedMeal(
            UserLoggedMeal(
                randomId = id,
                userId = userId,
                text = event.text,
                null,
                data =
                    LoggedMeal(
                        name = "",
                        date =
                            event.date
                                .atZone(ZoneId.systemDefault())
                                .toInstant()
                                .toEpochMilli(),
                        portion = 1.0,
                        mealTypeEnum = event.type,
                        ingredients = emptyList(),
                    ),
                0,
                false,
                false,
                false,
            ),
        )
        screenModel.loggedMealRepository.insertMacroNutrientsLog(
            randomId = id,
            event.macroNutrients,
        )
        screenModel.workManagerService.enqueueLoggedFoodProvider(
            screenModel.userAuthRepository.userAuth.value.userId,
            id,
        )
        screenModel.screenActions.emit(DietTabScreenActions.MEAL_DETECTED)
    }
}
