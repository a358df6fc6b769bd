package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.await
import diet.dietai.jobs.LogFoodJobs.loggedMeals
import diet.dietai.logfood.logscreen.LogFoodNavigable
import diet.dietai.logfood.logscreen.LogFoodState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 8: the offline food table (imported at the start) is searched, and a picked food is logged as a complete meal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogFoodBySearchTest {
    @Test
    fun searchListsMatchingFoodsAndThePickedOneIsLogged() {
        val model = Start.launch().screenModelFactory(LogFoodNavigable::class.java).create(LogFoodState(null, null, null))
        val screen = CoroutineScope(Dispatchers.IO)
        screen.launch { model.searchResults.collect {} }
        model.onSearchQueryChange("apple")
        val results = await("foods matching apple") { model.searchResults.value.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("Apple", "Apple juice", "Apple pie"), results.map { it.name }.toSet())

        val apple = results.first { it.name == "Apple" }
        model.toggleSelectedFood(apple)
        val ingredient = MealIngredientWithNutrients(apple.id.toString(), apple.name, apple.unit, 150.0, 100.0,
            apple.nutrientsCore, apple.getServings(MetricSystem.KGCM))
        model.logMeal(LoggedMeal("Apple", System.currentTimeMillis(), 1.0, MealTypeEnum.SNACK, listOf(ingredient)))
        val meal = await("the logged meal") { loggedMeals().firstOrNull() }
        assertTrue(meal.dataComplete)
        assertEquals(78.0, meal.data.ingredients.single().getCalories(1.0), 0.01)
        await("apple among the recent foods") { model.recentFoods.value.firstOrNull { it.name == "Apple" } }

        model.onSearchQueryChange("xylophone")
        await("no match") { model.searchResults.value.takeIf { it.isEmpty() } }
        screen.cancel()
    }
}
