package diet.dietai.jobs

import android.content.Intent
import app.navigation.NavigationScreenModel
import app.navigation.PaywallScreen
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.ui.dietplan.DietPlanShareAction
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.core.ui.dietplan.DietPlanViewModelEvents
import diet.dietai.dbilling.BillingLifecycle
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 18: the diet plan tab's replacements, answered by the backend stand-in and kept as the active weekly plan, then shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DietPlanTabTest {
    @Test
    fun dayMealWeekReplacementsAreSavedAsTheActivePlanAndTheDayIsShared() {
        val activity = Start.launch()
        // Paid, as only a test may set it.
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        val vm = activity.newScreenModel(DietPlanViewModel::class.java)
        val profile = { vm.profileModelRepository.profileState.value }
        val current = vm.dietPlanRepository.getCurrentWeeklyDietPlan(Start.scope)

        // Replace day: with no plan yet, a week holding only Wednesday (index 2) becomes the active plan.
        vm.onEvent(DietPlanViewModelEvents.REPLACE_DIET(null, 2, profile(), "day"))
        val week = Start.await { current.value?.takeIf { profile().activePlan == "weekly:" + it.randomId } }
        assertEquals(listOf(2), week.plans.indices.filter { week.plans[it] != null })
        val day = week.plans[2]!!
        assertEquals("Day 3", day.data.name)
        Start.await { vm.selectedButtons.value["day"] == false }

        // Replace meal: only lunch changes, to a meal of the same energy.
        vm.onEvent(DietPlanViewModelEvents.REPLACE_MEAL(day, profile(), MealTypeEnum.LUNCH, "lunch"))
        val newDay = Start.await { current.value?.plans?.get(2)?.takeIf { it.data.lunch != day.data.lunch } }
        assertEquals(day.data.lunch.nutrients.calorie, newDay.data.lunch.nutrients.calorie, 0.5)
        assertEquals(day.data.dinner, newDay.data.dinner)

        // Fill week: the six empty days get plans, Wednesday stays.
        vm.onEvent(DietPlanViewModelEvents.FILL_WEEK(current.value, profile(), "fill"))
        val filled = Start.await { current.value?.takeIf { w -> w.plans.all { it != null } } }
        assertEquals(newDay.data, filled.plans[2]!!.data)
        assertEquals("Day 1", filled.plans[0]!!.data.name)

        // Replace week: a new week becomes the active plan.
        vm.onEvent(DietPlanViewModelEvents.REPLACE_WEEK(filled, profile(), "week"))
        val replaced = Start.await { current.value?.takeIf { it.randomId != filled.randomId && profile().activePlan == "weekly:" + it.randomId } }
        assertEquals(7, replaced.plans.count { it != null })
        assertNotEquals(newDay.data.lunch, replaced.plans[2]!!.data.lunch)

        // Share: the day is drawn and handed to the share sheet as a JPEG.
        var shared: Boolean? = null
        Start.scope.launch {
            DietPlanShareAction(activity, false, replaced.plans[2]!!, emptyMap(), {}, { _, _ -> }, { _, _, _ -> }) { _, ok -> shared = ok }.share()
        }
        val chooser = Start.await { shadowOf(activity).nextStartedActivity }
        assertTrue(shared!!)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
    }

    /** Unpaid, each replacement asks for its paywall and saves nothing. */
    @Test
    fun unpaidEachReplacementShowsThePaywall() {
        val vm = Start.launch().newScreenModel(DietPlanViewModel::class.java)
        val profile = vm.profileModelRepository.profileState.value
        val activePlan = profile.activePlan
        for ((event, from) in listOf(
            DietPlanViewModelEvents.REPLACE_DIET(null, 0, profile, "day") to "replace_diet",
            DietPlanViewModelEvents.FILL_WEEK(null, profile, "fill") to "fill_week",
            DietPlanViewModelEvents.REPLACE_WEEK(null, profile, "week") to "replace_week",
        )) {
            vm.onEvent(event)
            waitOffLooper { paywallFrom() == from }
        }
        waitOffLooper { vm.selectedButtons.value.values.none { it } }
        assertEquals(activePlan, vm.profileModelRepository.profileState.value.activePlan)
    }

    /** The paywall the navigation model was asked to show (test-only read of its private field). */
    private fun paywallFrom(): String? {
        val field = NavigationScreenModel::class.java.getDeclaredField("paywallScreen").apply { isAccessible = true }
        return (field.get(Start.component().navigationServiceProvider.get()) as PaywallScreen?)?.paywallParams?.from
    }

    /**
     * Waits without running the main looper: once the paywall shows, its endless animation keeps Robolectric's
     * looper from ever idling. The unpaid path runs off the main thread.
     */
    private fun waitOffLooper(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(25)
        }
    }
}
