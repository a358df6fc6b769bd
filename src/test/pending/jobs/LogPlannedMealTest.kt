package diet.dietai.jobs

import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.homepage.main.tabscreenmodel.DietTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.loggedMeals
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 9: a planned meal is logged with the plan's macros, and the worker turns them into its nutrients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogPlannedMealTest {
    @Test
    fun plannedMealIsLoggedWithThePlansMacros() {
        val model = Start.launch().newScreenModel(DietTabScreenModel::class.java)
        val macros = MacroNutrients(420.0, 35.0, 12.0, 24.0)
        runBlocking {
            model.detectMeal(DietTabEvents.DETECT_MEAL(MealTypeEnum.LUNCH, LocalDateTime.of(2026, 3, 2, 13, 0), "Chicken salad", macros))
        }
        val saved = loggedMeals().single()
        assertEquals(macros, runBlocking { LogFoodJobs.meals.getMacroNutrients(saved.randomId) })
        val ingredient = awaitDetection(saved.randomId).data.ingredients.single()
        assertEquals("Chicken salad", ingredient.name)
        assertEquals(420.0, ingredient.getCalories(1.0), 0.01)
        assertEquals(35.0, ingredient.getProtein(1.0), 0.01)
    }
}
