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
import diet.dietai.Ui
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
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

    /**
     * From home, the diet plan tab: the log icon of the plan's dinner logs it for today with the plan's macros (its
     * share of the profile's energy need), the app returns to the tracker, and the worker turns the macros into the
     * meal's nutrients.
     */
    @Test
    fun plannedDinnerIsLoggedFromTheDietPlanTab() {
        Ui.home()
        // The free log is due (no earlier log recorded; the prefs holder is a static an earlier test may have set).
        SyncTracker.repo.putLong("__setLastLogMealDate", 0L)
        // The profile Ui.home saves: Mifflin-St Jeor for a woman of 34, 165 cm, 72 kg, moderately active, losing weight.
        val dinner = Math.round(((10 * 72 + 6.25 * 165 - 5 * 34 - 161) * 1.55 - 500) * 0.30).toDouble()
        Ui.tap("Diet plan")
        tapBeside("Dinner, day 1", index = 1)
        val saved = Start.await { loggedMeals().find { it.text == "Dinner, day 1\n" } }
        assertEquals(MealTypeEnum.DINNER, saved.data.mealTypeEnum)
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(saved.data.date).atZone(ZoneId.systemDefault()).toLocalDate())
        assertEquals(dinner, Start.await { runBlocking { meals.getMacroNutrients(saved.randomId) } }.calorie, 0.0)
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        Start.await { work.getWorkInfosForUniqueWork("${saved.randomId}~~LoggedFood").get().firstOrNull()?.state?.isFinished }
        val ingredient = runBlocking { meals.getLoggedMeal(Start.userId(), saved.randomId) }!!.data.ingredients.single()
        assertEquals(dinner, ingredient.getCalories(1.0), 0.01)
        // Back on the tracker, which counts the dinner's energy for today.
        Ui.await("${dinner.toInt()}Cal")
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
