package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 8: the offline food table (imported from food260130.bin at the start) is searched, and a picked food is logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogFoodBySearchTest {
    @Test
    fun searchListsMatchingFoodsAndThePickedOneIsLogged() {
        val model = LogFoodJobs.model()
        val screen = Start.scope.launch { model.searchResults.collect {} }
        model.onSearchQueryChange("apple")
        val results = Start.await { model.searchResults.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Apple", "Apple juice", "Apple pie"), results.map { it.name })

        // 150 g of the picked apple, as the unit dialog hands it to the screen's log button.
        val apple = results.first()
        model.toggleSelectedFood(apple)
        val ingredient = MealIngredientWithNutrients(apple.id.toString(), apple.name, apple.unit, 150.0, 100.0,
            apple.nutrientsCore, apple.getServings(MetricSystem.KGCM))
        model.logMeal(LoggedMeal("Apple", System.currentTimeMillis(), 1.0, MealTypeEnum.SNACK, listOf(ingredient)))
        val meal = awaitMeal { it.data.name == "Apple" }
        assertTrue(meal.dataComplete)
        assertEquals(78.0, meal.data.ingredients.single().getCalories(1.0), 0.01)
        Start.await { model.recentFoods.value.firstOrNull { it.name == "Apple" } }

        model.onSearchQueryChange("xylophone")
        Start.await { model.searchResults.value.isEmpty() }
        screen.cancel()
    }
}
