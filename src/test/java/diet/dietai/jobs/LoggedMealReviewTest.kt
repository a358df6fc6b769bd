package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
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

/** Job 10: a logged meal of two ingredients is opened from the tracker, given another portion, renamed, saved, then deleted. */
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

    /**
     * From home: the meal on the tracker opens; the portion 2 doubles each ingredient and the totals; the new name and
     * portion are saved to Room; the menu's delete removes the meal.
     */
    @Test
    fun portionAndNameAreSavedThenTheMealIsDeleted() {
        val activity = Ui.home()
        ScreenJobs.logMeal("meal-2", "Rice and chicken", System.currentTimeMillis(),
            ScreenJobs.food("rice", 150.0, 130.0), ScreenJobs.food("chicken", 100.0, 165.0))
        ScreenJobs.openMeal("Rice and chicken")
        Ui.tap("1.0")
        Ui.scroll(1)
        Ui.tap("string_7f120209")
        Ui.await("2.0")
        Ui.await("390 kcal") // 300 g of rice
        Ui.await("330 kcal") // 200 g of chicken
        Ui.await("720Cal")
        Ui.tap("Rice and chicken")
        Ui.type("Rice with chicken")
        Ui.tap("OK")
        Ui.tap("Save")
        // Saved, the screen closes: the tracker shows the meal as saved.
        Ui.await("720 kcal")
        val saved = Start.await { ScreenJobs.stored("meal-2")?.takeIf { it.data.portion == 2.0 } }
        assertEquals("Rice with chicken", saved.data.name)
        assertEquals(720.0, saved.data.totalCalories(), 0.01)

        Ui.tap("Rice with chicken")
        Ui.tap("menu")
        Ui.tap("Delete")
        Start.await { ScreenJobs.stored("meal-2")?.isDeleted ?: true }
        Ui.back(activity)
        Start.await { Ui.node("Rice with chicken") == null && Ui.node("Dietitian") != null }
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
