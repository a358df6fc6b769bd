package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.jobs.LogFoodJobs.await
import diet.dietai.jobs.LogFoodJobs.meals
import diet.dietai.jobs.LogFoodJobs.userId
import diet.dietai.logfood.detected.DetectedFoodContract
import diet.dietai.logfood.detected.LoggedMealEvents
import diet.dietai.logfood.detected.LoggedMealState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: a logged meal is opened, renamed, given another portion and type, saved, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LoggedMealReviewTest {
    @Test
    fun loggedMealIsEditedThenDeleted() {
        val activity = Start.launch()
        runBlocking {
            meals.saveLoggedMeal(UserLoggedMeal("meal-1", userId, "porridge", null,
                LoggedMeal("Porridge", System.currentTimeMillis(), 1.0, MealTypeEnum.BREAKFAST, emptyList()), 1, true, false, false))
        }
        val model = activity.screenModelFactory(DetectedFoodContract::class.java).create(LoggedMealState("meal-1", false))
        await("the loaded meal") { model.meal.value }
        model.onEvent(LoggedMealEvents.UPDATE_NAME("Oat porridge"))
        model.onEvent(LoggedMealEvents.UPDATE_PORTION(2.0))
        model.onEvent(LoggedMealEvents.UPDATE_MEAL_TYPE(MealTypeEnum.SNACK))
        model.onEvent(LoggedMealEvents.UPDATE_LOGGED_MEAL)
        val saved = await("the saved edit") { runBlocking { meals.getLoggedMeal(userId, "meal-1") }?.takeIf { it.data.portion == 2.0 } }
        assertEquals("Oat porridge", saved.data.name)
        assertEquals(MealTypeEnum.SNACK, saved.data.mealTypeEnum)

        model.onEvent(LoggedMealEvents.DELETE)
        await("the meal gone") { Unit.takeIf { runBlocking { meals.getLoggedMeal(userId, "meal-1") } == null } }
    }
}
