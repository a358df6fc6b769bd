package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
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

    @Test
    fun dailyProteinIsShownAndANewLimitIsKept() {
        val activity = Start.launch()
        logChicken("today", 0, 200.0)
        logChicken("yesterday", 1, 100.0)
        logChicken("last-month", 30, 500.0)
        val model = activity.screenModelFactory(NutrientDetailContract::class.java).create(NutrientDetailScreenParams(NutrientEnum.PROTEIN))
        val days = Start.await { model.consumptionData.value.filter { it.consumption > 0 }.takeIf { it.size == 2 } }
        val key = { daysAgo: Long -> TimeUtils.now().minusDays(daysAgo).format(TimeUtils.dateKeyFormatter()) }
        assertEquals(mapOf(key(0) to 62.0, key(1) to 31.0), days.associate { it.yyyymmdd to it.consumption })

        model.onEvent(NutrientDetailScreenEvents.UPDATE_PROFILE(NutrientEnum.PROTEIN, 140f, false))
        assertEquals(140.0, Start.await { model.targetsState.value.takeIf { it == 140.0 } }, 0.0)
        assertEquals(140f, profiles.profileState.value.nutrientTarget[NutrientEnum.PROTEIN])
        Start.await { model.consumptionData.value.find { it.yyyymmdd == key(0) }?.target == 140.0 }

        // Back to the default limit: the profile's own target is dropped.
        model.onEvent(NutrientDetailScreenEvents.UPDATE_PROFILE(NutrientEnum.PROTEIN, 140f, true))
        Start.await { model.targetsState.value != 140.0 }
        assertEquals(null, profiles.profileState.value.nutrientTarget[NutrientEnum.PROTEIN])
    }
}
