package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenEvents
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenState
import diet.dietai.logfood.loggedfoods.LoggedMealsEvents
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: in the logged meals list a meal is made a favourite, the list filtered to favourites, a meal deleted, one logged again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LoggedMealListTest {
    /** From home: the tracker's logged foods; a meal made a favourite, the list filtered to favourites, the favourite deleted. */
    @Test
    fun favouriteFilterAndDelete() {
        Ui.home()
        ScreenJobs.logMeal("oats", "Oats", System.currentTimeMillis(), ScreenJobs.food("oats", 100.0, 380.0))
        ScreenJobs.logMeal("soup", "Soup", System.currentTimeMillis(), ScreenJobs.food("soup", 100.0, 120.0))
        Ui.tap("string_7f1203d4") // the tracker's logged foods
        Ui.await("Soup")
        ScreenJobs.tapOn("Oats", "favorite")
        Start.await { ScreenJobs.stored("oats")?.isFavorite }

        // The filter menu: favourites on, foods off (the menu may close after each choice), then closed.
        Ui.tap("filter")
        Ui.tap("Favorites")
        if (Ui.node("Exercises") == null) Ui.tap("filter")
        Ui.tap("Foods")
        if (Ui.node("Exercises") != null) ScreenJobs.dialogBack()
        Start.await { Ui.node("Soup") == null }
        Ui.await("Oats")

        ScreenJobs.tapOn("Oats", "menu")
        Ui.tap("Delete")
        Start.await { ScreenJobs.stored("oats")?.isDeleted ?: true }
        Start.await { Ui.node("Oats") == null }
        assertEquals(false, ScreenJobs.stored("soup")!!.isDeleted)
    }

    /** A meal logged again for dinner from the list; the last filter selected can't be taken away. */
    @Test
    fun copyForDinnerAndTheLastFilterStays() {
        val activity = Start.launch()
        ScreenJobs.logMeal("soup", "Soup", System.currentTimeMillis(), ScreenJobs.food("soup", 100.0, 120.0))
        val model = activity.screenModelFactory(LoggedMealsEvents::class.java)
            .create(LoggedMealListScreenState(LoggedMealListScreenParams(FilterOptions.FOODS, false, null, null)))
        Start.await { model.loggedMeals.value.any { it.randomId == "soup" } }
        val before = model.loggedMeals.value.map { it.randomId }.toSet()

        val dinner = LocalDateTime.of(2026, 1, 6, 19, 30)
        model.onEvent(LoggedMealListScreenEvents.LOG_COPY("soup", MealTypeEnum.DINNER, dinner))
        val copy = Start.await { model.loggedMeals.value.singleOrNull { it.randomId !in before } }
        assertEquals("Soup", copy.data.name)
        assertEquals(MealTypeEnum.DINNER, copy.data.mealTypeEnum)
        assertEquals(dinner.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), copy.data.date)
        assertEquals(120.0, copy.data.totalCalories(), 0.01)

        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FAVORITE_FOODS, true))
        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FOODS, false))
        model.onEvent(LoggedMealListScreenEvents.UPDATE_FILTER(FilterOptions.FAVORITE_FOODS, false))
        assertEquals(setOf(FilterOptions.FAVORITE_FOODS), model.selectedFilters.value)
    }
}
