package diet.dietai.jobs

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.navigation.NavigationScreenModel
import app.prefs.SyncTracker
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.homepage.main.tabs.DietScreen
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 9: a planned meal is logged with the plan's macros, and the worker turns them into its nutrients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogPlannedMealTest {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository
    private val macros = MacroNutrients(420.0, 35.0, 12.0, 24.0)

    private fun loggedMeals() = runBlocking { meals.getLoggedMealsSince(0L, Start.userId()) }

    @Test
    fun plannedMealIsLoggedWithThePlansMacros() {
        val model = Start.launch().newScreenModel(DietTabScreenModel::class.java)
        // The free log is due (no earlier log recorded; the prefs holder is a static an earlier test may have set).
        SyncTracker.repo.putLong("__setLastLogMealDate", 0L)
        // The diet tab's log button on the plan's lunch (DietPlanScreen hands over its type, name, meal text and macros).
        DietScreen.detectMeal(model, MealTypeEnum.LUNCH, "log_meal_lunch", "Chicken salad", macros)
        val saved = Start.await { loggedMeals().find { it.text == "Chicken salad" } }
        assertEquals(MealTypeEnum.LUNCH, saved.data.mealTypeEnum)
        assertEquals(macros, Start.await { runBlocking { meals.getMacroNutrients(saved.randomId) } })
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        Start.await { work.getWorkInfosForUniqueWork("${saved.randomId}~~LoggedFood").get().firstOrNull()?.state?.isFinished }
        val ingredient = runBlocking { meals.getLoggedMeal(Start.userId(), saved.randomId) }!!.data.ingredients.single()
        assertEquals("Chicken salad", ingredient.name)
        assertEquals(420.0, ingredient.getCalories(1.0), 0.01)
        assertEquals(35.0, ingredient.getProtein(1.0), 0.01)
    }

    /** With the free log used and no subscription, the paywall opens and nothing is logged. */
    @Test
    fun withoutFreeLogOrSubscriptionThePaywallOpens() {
        val model = Start.launch().newScreenModel(DietTabScreenModel::class.java)
        SyncTracker.repo.putLong("__setLastLogMealDate", System.currentTimeMillis())
        // The gate answers at once: the paywall is asked for and nothing is launched (the paywall's own
        // animations keep the looper busy, so no idling here).
        DietScreen.detectMeal(model, MealTypeEnum.DINNER, "log_meal_dinner", "Fish and rice", macros)
        assertEquals("log_food_detect", paywallFrom())
        assertTrue(loggedMeals().none { it.text == "Fish and rice" })
    }

    /** The paywall the navigation model was asked to show (test-only read of its private field). */
    private fun paywallFrom(): String? {
        val field = NavigationScreenModel::class.java.getDeclaredField("paywallScreen").apply { isAccessible = true }
        val screen = field.get(Start.component().navigationServiceProvider.get()) ?: return null
        return (screen as app.navigation.PaywallScreen).paywallParams.from
    }
}
