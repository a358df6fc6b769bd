package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.DetectedFoodContract
import diet.dietai.logfood.detected.LoggedMealEvents
import diet.dietai.logfood.detected.LoggedMealState
import diet.dietai.logfood.detected.LoggedMealViewModel
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: a logged meal of two ingredients is opened, given another portion, renamed, saved, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LoggedMealReviewTest {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    private fun ingredient(id: String, grams: Double, kcalPer100: Double) =
        MealIngredientWithNutrients(id, id, LogUnits.GR, grams, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = kcalPer100))

    /** Rice 150 g (130 kcal/100 g) and chicken 100 g (165 kcal/100 g): 360 kcal a portion. */
    private fun openMeal(): LoggedMealViewModel {
        val activity = Start.launch()
        runBlocking {
            meals.saveLoggedMeal(UserLoggedMeal("meal-1", Start.userId(), "rice and chicken", null,
                LoggedMeal("Lunch", System.currentTimeMillis(), 1.0, MealTypeEnum.LUNCH,
                    listOf(ingredient("rice", 150.0, 130.0), ingredient("chicken", 100.0, 165.0))), 0, true, false, false))
        }
        val model = activity.screenModelFactory(DetectedFoodContract::class.java).create(LoggedMealState("meal-1", false))
        Start.await { model.meal.value }
        return model
    }

    private fun stored() = runBlocking { meals.getLoggedMeal(Start.userId(), "meal-1") }

    @Test
    fun portionAndNameAreSavedThenTheMealIsDeleted() {
        val model = openMeal()
        model.onEvent(LoggedMealEvents.UPDATE_PORTION(2.0))
        assertEquals(720.0, model.meal.value!!.totalCalories(), 0.01)
        model.onEvent(LoggedMealEvents.UPDATE_NAME("Rice with chicken"))
        model.onEvent(LoggedMealEvents.UPDATE_LOGGED_MEAL)
        val saved = Start.await { stored()?.takeIf { it.data.portion == 2.0 } }
        assertEquals("Rice with chicken", saved.data.name)
        assertEquals(720.0, saved.data.totalCalories(), 0.01)

        model.onEvent(LoggedMealEvents.DELETE)
        Start.await { stored()?.isDeleted ?: true }
    }

    /** An unchecked ingredient stays out of the saved meal; the favourite toggle is stored. */
    @Test
    fun uncheckedIngredientIsLeftOutAndFavouriteIsStored() {
        val model = openMeal()
        model.onEvent(LoggedMealEvents.ITEM_SELECTED(model.meal.value!!.ingredients.first { it.mealIngredientWithNutrients.id == "rice" }.listId))
        model.onEvent(LoggedMealEvents.UPDATE_SAVED)
        val saved = Start.await { stored()?.takeIf { it.isFavorite } }
        assertEquals(listOf("chicken"), saved.data.ingredients.map { it.id })
        assertTrue(model.meal.value!!.isFavorite)
    }
}
