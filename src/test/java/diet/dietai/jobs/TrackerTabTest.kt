package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabEvents
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.network.callables.CloudFunctionsClient
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the tracker shows the chosen day's meals and totals; its delete, favourite and copy actions change them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class TrackerTabTest {
    private fun meal(user: String, id: String, day: LocalDate, hour: Int, grams: Double) = UserLoggedMeal(
        id, user, "rice", null,
        LoggedMeal("Rice $id", day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 1.0, MealTypeEnum.LUNCH,
            listOf(MealIngredientWithNutrients("rice", "Rice", LogUnits.GR, grams, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = 130.0)))),
        0, true, false, false,
    )

    @Test
    fun chosenDayMealsTotalsDeleteFavouriteAndCopy() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val home = activity.newScreenModel(HomePageMainScreenModel::class.java)
        val tracker = activity.newScreenModel(TrackerTabScreenModel::class.java)
        val user = Start.userId()
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        tracker.loggedMealRepository.saveLoggedMeals(listOf(
            meal(user, "a", today, 9, 200.0), meal(user, "b", today, 13, 100.0), meal(user, "c", yesterday, 13, 300.0),
        ))
        val key = { d: LocalDate -> d.format(DateTimeFormatter.ofPattern("yyyyMMdd")) }
        val shown = { d: LocalDate -> home.trackInfo.value.takeIf { it.second == key(d) }?.first }

        home.mutableSelectedDay.value = key(today)
        val todays = Start.await { shown(today)?.takeIf { it.size == 2 } }
        assertEquals(listOf("a", "b"), todays.map { it.randomId }.sorted())
        assertEquals(130.0 * 3, todays.sumOf { it.data.totalCalories() }, 0.001)

        tracker.onEvent(TrackerTabEvents.DELETE_MEAL("a"))
        tracker.onEvent(TrackerTabEvents.UPDATE_FAV("b"))
        val left = Start.await { shown(today)?.singleOrNull()?.takeIf { it.isFavorite } }
        assertEquals("b", left.randomId)

        home.mutableSelectedDay.value = key(yesterday)
        assertEquals(130.0 * 3, Start.await { shown(yesterday)?.singleOrNull() }.data.totalCalories(), 0.001)
        tracker.onEvent(TrackerTabEvents.COPY_MEAL("c"))
        home.mutableSelectedDay.value = key(today)
        val copied = Start.await { shown(today)?.takeIf { it.size == 2 } }.last()
        assertEquals("Rice c", copied.data.name)
        assertEquals(false, copied.isFavorite)
    }
}
