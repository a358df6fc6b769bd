/*
 * Builds one logged-meal entry from a LOG_WATER event and saves it through the logging tab's
 * repository. The event's epoch-millisecond date gives both the entry's date and, read as a local
 * time in the device's zone, its meal type. The entry holds one ingredient in millilitres, its
 * quantity being the event's amount.
 */
package diet.dietai.homepage.main.tabscreenmodel

import androidx.activity.m_2
import app.nutrients.emptyNutrients
import diet.dietai.R
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import java.time.Instant
import java.time.ZoneId

class LogWaterAction(private val screenModel: LoggingTabScreenModel, private val event: LoggingTabEvents) {

    suspend operator fun invoke() {
        // This cast must succeed, as the context supplies the localized item and ingredient name;
        // otherwise nothing is saved.
        val context = screenModel.scope.b as m_2
                    val itemRanId = AppUtils.randomUuid()
        // Takes the user id from the profile state's current value, so the profile must be loaded
        // first.
        val userId = (screenModel.profileModelRepository as UserProfileRepositoryImpl).profileState.value.userId
        val itemName = context.getString(R.string.drinking_water)
        val itemDate = (event as LoggingTabEvents.LOG_WATER).date
        // For example, a date falling at 07:30 local time yields 07:30, which mealTypeFor turns
        // into the meal type.
        val mealTime = Instant.ofEpochMilli((event as LoggingTabEvents.LOG_WATER).date).atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalTime()
        val mealType = AppUtils.mealTypeFor(mealTime)



        screenModel.loggedMealRepository.saveLoggedMeal(

            UserLoggedMeal(
                itemRanId,
                userId,
                "~~water~~",
                null,
                LoggedMeal(
                    itemName,
                    itemDate,
                    1.0,
                    mealType,
                    listOf(
                        MealIngredientWithNutrients("~~water~~", context.getString(R.string.drinking_water), LogUnits.ML,
                            (event as LoggingTabEvents.LOG_WATER).amount.toDouble(), 100.0, AllNutrientsCore.emptyNutrients().copy(water = 100.0),  ))),
                0,
                true,
                false,
                false))


        
    }





}
