package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.nutrientdetail.NutrientDetailContract
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreenEvents
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 12: the protein detail shows each day's intake from the logged meals, and a new daily limit is kept in the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class NutrientDetailTest {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository
    private val profiles get() = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository

    /** A meal [daysAgo] days back of [grams] g chicken (31 g protein per 100 g). */
    private fun logChicken(id: String, daysAgo: Long, grams: Double) = runBlocking {
        val day = TimeUtils.now().toLocalDate().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val chicken = MealIngredientWithNutrients("chicken", "Chicken", LogUnits.GR, grams, 100.0,
            AllNutrientsCore.emptyNutrients().copy(calorie = 165.0, protein = 31.0))
        meals.saveLoggedMeal(UserLoggedMeal(id, Start.userId(), null, null,
            LoggedMeal("Chicken", day, 1.0, MealTypeEnum.LUNCH, listOf(chicken)), 0, true, false, false))
    }

    /**
     * From home: the tracker's protein chip opens the detail; the meal logged five days ago shows its protein per food
     * (200 g chicken: 62 g); the goal set to 140 g shows and is kept in the profile.
     */
    @Test
    fun proteinChipShowsTheIntakeAndANewLimitIsKept() {
        Ui.home()
        val day = TimeUtils.now().toLocalDate().minusDays(5).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        ScreenJobs.logMeal("chicken", "Chicken", day, ScreenJobs.food("chicken", 200.0, 165.0, 31.0), text = null)
        Ui.tap("Protein")
        Ui.await("62g")
        Ui.await("200 g")
        Ui.tap("/123.8g")
        Ui.type("140")
        Ui.tap("string_7f120209")
        Ui.await("/140g")
        // The dialog hands on the amount typed, to a tenth, plus 0.001 (a limit the user set).
        assertEquals(140.0, Start.await { profiles.profileState.value.nutrientTarget[NutrientEnum.PROTEIN] }.toDouble(), 0.01)
    }

    /** The 7-day window of the daily sums; back to the default limit drops the profile's own target. */
    @Test
    fun dailySumsKeepToTheWindowAndTheDefaultLimitComesBack() {
        val activity = Start.launch()
        val model = activity.screenModelFactory(NutrientDetailContract::class.java).create(NutrientDetailScreenParams(NutrientEnum.PROTEIN))
        val key = { daysAgo: Long -> TimeUtils.now().minusDays(daysAgo).format(TimeUtils.dateKeyFormatter()) }
        val intake = { daysAgo: Long -> model.consumptionData.value.find { it.yyyymmdd == key(daysAgo) }?.consumption }
        // Days no other test logs on (the database outlives a test), inside the detail's 7-day window, and one outside it.
        logChicken("five-days-ago", 5, 200.0)
        logChicken("six-days-ago", 6, 100.0)
        logChicken("last-month", 30, 500.0)
        Start.await { intake(5) != null && intake(6) != null }
        assertEquals(62.0, intake(5)!!, 0.01)
        assertEquals(31.0, intake(6)!!, 0.01)
        assertEquals(null, intake(30))

        model.onEvent(NutrientDetailScreenEvents.UPDATE_PROFILE(NutrientEnum.PROTEIN, 140f, false))
        Start.await { model.targetsState.value == 140.0 }

        // Back to the default limit: the profile's own target is dropped.
        model.onEvent(NutrientDetailScreenEvents.UPDATE_PROFILE(NutrientEnum.PROTEIN, 140f, true))
        Start.await { model.targetsState.value != 140.0 }
        assertEquals(null, profiles.profileState.value.nutrientTarget[NutrientEnum.PROTEIN])
    }
}
