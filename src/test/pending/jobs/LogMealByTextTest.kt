package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.Start
import diet.dietai.HostedApp
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.loggedMeals
import diet.dietai.logfood.logscreen.LogFoodEvents
import diet.dietai.logfood.logscreen.LogFoodNavigable
import diet.dietai.logfood.logscreen.LogFoodState
import diet.dietai.logfood.logscreen.LogFoodViewModel
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6: a meal typed as text is saved, then the detection worker fills in its ingredients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogMealByTextTest {
    private fun logFoodModel(): LogFoodViewModel =
        Start.launch().screenModelFactory(LogFoodNavigable::class.java).create(LogFoodState(null, null, null))

    @Test
    fun typedMealIsSavedAndDetectedIntoItsIngredients() {
        val model = logFoodModel()
        val date = LocalDateTime.of(2026, 3, 2, 19, 30)
        model.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.DINNER, date, "2 eggs and 200 g rice", null))

        val saved = LogFoodJobs.await("the saved meal") { loggedMeals().firstOrNull() }
        assertEquals("2 eggs and 200 g rice", saved.text)
        assertEquals(MealTypeEnum.DINNER, saved.data.mealTypeEnum)
        val detected = awaitDetection(saved.randomId)
        assertTrue(detected.dataComplete)
        val ingredients = detected.data.ingredients
        assertEquals(listOf("eggs", "rice"), ingredients.map { it.name })
        assertEquals(listOf(2.0, 200.0), ingredients.map { it.getAmount(1.0) })
        assertEquals(LogUnits.GR, ingredients[1].unit)
    }

    @Test
    fun blankTextOrUsedUpFreeCallSavesNothing() {
        val model = logFoodModel()
        val date = LocalDateTime.of(2026, 3, 2, 8, 0)
        model.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.BREAKFAST, date, "   ", null))
        LogFoodJobs.useFreeCall()
        model.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.BREAKFAST, date, "porridge", null))
        LogFoodJobs.await("the model to settle", 2_000) { Unit.takeIf { !model.isLoading.value } }
        assertTrue(loggedMeals().isEmpty())
    }
}
