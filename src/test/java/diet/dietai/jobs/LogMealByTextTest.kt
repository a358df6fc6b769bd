package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import diet.dietai.logfood.logscreen.LogFoodEvents
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6: a meal typed as text is saved, then the detection worker fills in its ingredients from the text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogMealByTextTest {
    @Test
    fun typedMealIsSavedAndDetectedIntoItsIngredients() {
        val model = LogFoodJobs.model()
        model.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.DINNER, LocalDateTime.of(2026, 3, 2, 19, 30), "2 eggs and 200 g rice", null))

        val saved = awaitMeal("2 eggs and 200 g rice")
        assertEquals(MealTypeEnum.DINNER, saved.data.mealTypeEnum)
        val detected = awaitDetection(saved.randomId)
        assertTrue(detected.dataComplete)
        assertEquals(listOf("eggs" to 2.0, "rice" to 200.0), detected.data.ingredients.map { it.name to it.getAmount(1.0) })
    }
}
