package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.dbilling.BillingLifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.roundToInt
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
        Ui.home()
        // Paid, as only a test may set it (the log button is a premium one).
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        Ui.tap("Pick Gallery")
        Ui.tap("Search foods")
        // No food matches: the search's empty message (its pinned strings).
        Ui.type("xylophone")
        Ui.await("string_7f120528")

        Ui.type("apple")
        Start.await { Ui.node("Apple pie") }
        val names = listOf("Apple", "Apple juice", "Apple pie")
        assertEquals(names, Ui.texts().filter { it in names })
        assertEquals(listOf("95 kcal", "46 kcal", "296 kcal"), Ui.texts().filter { it.endsWith(" kcal") })

        // Apple's check mark (each row starts with one; Apple's row comes first), then the log button.
        Ui.tap("icon")
        Ui.tap("Log 1 foods")
        val meal = awaitMeal { it.data.name == "Apple" }
        assertTrue(meal.dataComplete)
        // One piece of apple, as the row showed it.
        assertEquals(95, meal.data.ingredients.single().getCalories(1.0).roundToInt())

        // Back at home: the search again starts with the recent foods.
        Ui.tap("Pick Gallery")
        Ui.tap("Search foods")
        Ui.await("Recent foods")
        val texts = Ui.texts()
        assertEquals(listOf("Apple"), texts.subList(texts.indexOf("Recent foods"), texts.indexOf("Suggested foods")).filter { it.startsWith("Apple") })
    }

    @Test
    fun foodsLoggedForAChosenDayAndMealGoToThatDayAndMeal() {
        val home = Ui.home()
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        val before = LogFoodJobs.loggedMeals().map { it.randomId }
        // Yesterday on the tracker's day strip, then the logging tab's Dinner block and its add button.
        val yesterday = LocalDate.now().minusDays(1)
        Ui.tap(yesterday.dayOfMonth.toString())
        Ui.tap(home.getString(2131887061))
        var block = Ui.await(home.getString(MealTypeEnum.DINNER.title))
        while (block.children.none { it.config.getOrNull(SemanticsActions.OnClick) != null }) block = block.parent!!
        block.children.last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.tap("Search foods")
        Ui.type("apple")
        Start.await { Ui.node("Apple pie") }
        Ui.tap("icon")
        Ui.tap("Log 1 foods")
        val meal = awaitMeal { it.data.name == "Apple" && it.randomId !in before }
        assertEquals(MealTypeEnum.DINNER, meal.data.mealTypeEnum)
        assertEquals(yesterday, Instant.ofEpochMilli(meal.data.date).atZone(ZoneId.systemDefault()).toLocalDate())
    }
}
