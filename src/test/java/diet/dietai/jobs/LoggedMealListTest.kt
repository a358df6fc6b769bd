package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenEvents
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenState
import diet.dietai.logfood.loggedfoods.LoggedMealsEvents
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: in the logged meals list a meal is made a favourite, another is logged again for dinner, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LoggedMealListTest {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    private fun log(id: String, name: String, kcal: Double) = runBlocking {
        val food = MealIngredientWithNutrients(id, name, LogUnits.GR, 100.0, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = kcal))
        meals.saveLoggedMeal(UserLoggedMeal(id, Start.userId(), name, null,
            LoggedMeal(name, System.currentTimeMillis(), 1.0, MealTypeEnum.BREAKFAST, listOf(food)), 0, true, false, false))
    }

    private fun open(filter: FilterOptions): LoggedMealListScreenModel {
        val activity = Start.launch()
        log("oats", "Oats", 380.0)
        log("soup", "Soup", 120.0)
        return activity.screenModelFactory(LoggedMealsEvents::class.java)
            .create(LoggedMealListScreenState(LoggedMealListScreenParams(filter, false, null, null)))
    }

    @Test
    fun favouriteCopyAndDelete() {
        val model = open(FilterOptions.FOODS)
        // The database outlives a test: other tests' meals may be listed too.
        Start.await { model.loggedMeals.value.map { it.randomId }.containsAll(listOf("oats", "soup")) }
        val before = model.loggedMeals.value.map { it.randomId }.toSet()

        model.onEvent(LoggedMealListScreenEvents.UPDATE_FAV("oats"))
        Start.await { model.loggedMeals.value.find { it.randomId == "oats" }?.isFavorite }

        val dinner = LocalDateTime.of(2026, 1, 6, 19, 30)
        model.onEvent(LoggedMealListScreenEvents.LOG_COPY("soup", MealTypeEnum.DINNER, dinner))
        val copy = Start.await { model.loggedMeals.value.singleOrNull { it.randomId !in before } }
        assertEquals("Soup", copy.data.name)
        assertEquals(MealTypeEnum.DINNER, copy.data.mealTypeEnum)
        assertEquals(dinner.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), copy.data.date)
        assertEquals(120.0, copy.data.totalCalories(), 0.01)

        model.onEvent(LoggedMealListScreenEvents.DELETE_MEAL("soup"))
        Start.await { model.loggedMeals.value.none { it.randomId == "soup" } }
        assertEquals(before - "soup" + copy.randomId, model.loggedMeals.value.map { it.randomId }.toSet())

        // The filters: one is added; the last one selected can't be taken away.
        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FAVORITE_FOODS, true))
        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FOODS, false))
        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FAVORITE_FOODS, false))
        assertEquals(setOf(FilterOptions.FAVORITE_FOODS), model.selectedFilters.value)
    }
}
