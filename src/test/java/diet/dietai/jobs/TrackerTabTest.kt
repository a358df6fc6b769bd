package diet.dietai.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.nutrients.emptyNutrients
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the tracker shows the chosen day's meals and totals; a day chip changes the day; delete, favourite and copy change them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class TrackerTabTest {
    /** Voyager's screen-model store is process-wide: a new process (as each test's app is) starts with none. */
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    /** Rice (130 kcal per 100 g) logged at [hour] of [day]. */
    private fun rice(user: String, id: String, day: LocalDate, hour: Int, grams: Double) = UserLoggedMeal(
        id, user, "rice", null,
        LoggedMeal("Rice $id", day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 1.0, MealTypeEnum.LUNCH,
            listOf(MealIngredientWithNutrients("rice", "Rice", LogUnits.GR, grams, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = 130.0)))),
        0, true, false, false,
    )

    /**
     * Taps the [index]th icon button of the meal card showing [name] (its buttons carry no text: favourite, copy,
     * edit, share, delete, left to right).
     */
    private fun tapMealButton(name: String, index: Int) {
        var card = Ui.await(name)
        while (card.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent!!
        card.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        Ui.settle()
    }

    private fun meal(id: String) = runBlocking { meals.getLoggedMeal(Start.userId(), id) }!!

    @Test
    fun chosenDayMealsTotalsDeleteFavouriteAndCopy() {
        val user = LogFoodJobs.signedIn()
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        // Meals the user logged before: 200 g and 100 g today, 300 g yesterday.
        runBlocking {
            meals.saveLoggedMeals(listOf(rice(user, "a", today, 9, 200.0), rice(user, "b", today, 13, 100.0), rice(user, "c", yesterday, 13, 300.0)))
        }
        Ui.home()
        Ui.await("390Cal")
        // The pager opens on one of today's meals (the last, once its page is set): that one is deleted, the other stays.
        val shown = Start.await { listOf("a", "b").firstOrNull { Ui.node("Rice $it") != null } }
        val (other, otherKcal) = if (shown == "a") "b" to 130 else "a" to 260

        tapMealButton("Rice $shown", 4)
        Ui.await("Rice $other")
        Ui.await("$otherKcal kcal")
        Ui.await("${otherKcal}Cal")
        assertTrue(LogFoodJobs.loggedMeals().none { it.randomId == shown })
        tapMealButton("Rice $other", 0)
        Start.await { meal(other).isFavorite }

        Ui.tap(yesterday.dayOfMonth.toString())
        Ui.await("Rice c")
        Ui.await("390Cal")
        tapMealButton("Rice c", 1)
        Ui.tap(today.dayOfMonth.toString())
        // The copy joins today's meal.
        Ui.await("${otherKcal + 390}Cal")
        val copy = Start.await { LogFoodJobs.loggedMeals().singleOrNull { it.data.name == "Rice c" && it.randomId != "c" } }
        assertEquals(today, java.time.Instant.ofEpochMilli(copy.data.date).atZone(ZoneId.systemDefault()).toLocalDate())
        assertEquals(false, copy.isFavorite)
    }
}
