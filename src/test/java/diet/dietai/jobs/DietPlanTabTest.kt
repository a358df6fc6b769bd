package diet.dietai.jobs

import android.content.Intent
import app.navigation.NavigationScreenModel
import app.navigation.PaywallScreen
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.core.ui.dietplan.DietPlanViewModelEvents
import diet.dietai.dbilling.BillingLifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import diet.dietai.Ui
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 18: the diet plan tab's replacements, answered by the backend stand-in and kept as the active weekly plan, then shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DietPlanTabTest {
    private val REPLACE = "string_7f120254" // the replace buttons' label (its pinned resource name)

    /**
     * From home, the diet plan tab: unpaid, replacing a day opens the paywall; paid (as only a test may set it), the
     * chosen day (Tuesday) and then its lunch are replaced from the profile's energy need and kept as the active
     * weekly plan, the day is shared as a picture, and the week is replaced.
     */
    @Test
    fun dietPlanTabReplacesTheChosenDayItsLunchAndTheWeekAndSharesTheDay() {
        val activity = Ui.home()
        val plans = Start.component().userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl
        val profiles = Start.component().profileRepositoryProvider.get() as UserProfileRepositoryImpl
        val current = plans.getCurrentWeeklyDietPlan(Start.scope)
        // The profile Ui.home saves: Mifflin-St Jeor for a woman of 34, 165 cm, 72 kg, moderately active, losing weight.
        val need = (10 * 72 + 6.25 * 165 - 5 * 34 - 161) * 1.55 - 500
        Ui.tap("Diet plan")
        Ui.tap("Tue")
        Ui.tap(REPLACE)
        Ui.await("CONTINUE")
        Ui.back(activity)
        Start.await { Ui.node("CONTINUE") == null }

        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        Ui.tap(REPLACE)
        Ui.await("Breakfast, day 2")
        val week = Start.await { current.value?.takeIf { it.plans[1]?.data?.name == "Day 2" } }
        assertEquals("weekly:" + week.randomId, profiles.profileState.value.activePlan)
        assertEquals(Math.round(need * 0.25).toDouble(), week.plans[1]!!.data.breakfast.nutrients.calorie, 0.0)
        assertEquals(Math.round(need * 0.35).toDouble(), week.plans[1]!!.data.lunch.nutrients.calorie, 0.0)
        assertEquals("Day 1", week.plans[0]!!.data.name)

        // The lunch's replace icon: another lunch of the same energy.
        tapBeside("Lunch, day 2")
        Ui.await("Lunch, another")
        val lunch = Start.await { current.value?.plans?.get(1)?.data?.lunch?.takeIf { it.name == "Lunch, another" } }
        assertEquals(week.plans[1]!!.data.lunch.nutrients.calorie, lunch.nutrients.calorie, 0.0)

        // The share icon beside the day's replace button: the day drawn and handed to the share sheet as a JPEG.
        tapBeside(REPLACE, after = true)
        val chooser = Start.await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("image/jpeg", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // The week: a new week of seven days becomes the active plan.
        Ui.tap("Week")
        Ui.tap(REPLACE)
        val replaced = Start.await { current.value?.takeIf { it.randomId != week.randomId && profiles.profileState.value.activePlan == "weekly:" + it.randomId } }
        assertEquals((1..7).map { "Day $it" }, replaced.plans.map { it!!.data.name })
        Ui.await("Lunch, day 2")
    }

    /** Replacing a day with no plan yet makes a week holding only that day; filling the week plans the other six. */
    @Test
    fun replacingADayWithoutAPlanStartsAWeekThatFillWeekCompletes() {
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
        assertEquals("Day 3", week.plans[2]!!.data.name)
        Start.await { vm.selectedButtons.value["day"] == false }

        // Fill week: the six empty days get plans, Wednesday stays.
        vm.onEvent(DietPlanViewModelEvents.FILL_WEEK(current.value, profile(), "fill"))
        val filled = Start.await { current.value?.takeIf { w -> w.plans.all { it != null } } }
        assertEquals(week.plans[2]!!.data, filled.plans[2]!!.data)
        assertEquals("Day 1", filled.plans[0]!!.data.name)
    }

    /** Unpaid, filling and replacing the week each ask for their paywall and save nothing (the day's is tapped above). */
    @Test
    fun unpaidEachReplacementShowsThePaywall() {
        val vm = Start.launch().newScreenModel(DietPlanViewModel::class.java)
        val profile = vm.profileModelRepository.profileState.value
        val activePlan = profile.activePlan
        for ((event, from) in listOf(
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

    /** The energy need of a loss whose start weight was never stored (0) is that of a loss from today's weight. */
    @Test
    fun aLossWithNoStoredStartWeightStillTakesOffTheDifference() {
        val profile = ProfileDataModel.empty("u", "20260101").copy(gender = Gender.FEMALE, age = 34, heightCm = 165f, weightKg = 72f,
            activityType = DailyActivityEnum.MODERATE, dietGoal = DietaryGoalsEnum.WEIGHT_LOSS, targetEndWeightKg = 65f, targetStartDateWeightKg = 72f)
        assertEquals(profile.requiredValue(NutrientEnum.KCAL, true), profile.copy(targetStartDateWeightKg = 0f).requiredValue(NutrientEnum.KCAL, true), 0.0)
    }
}

/**
 * Taps the [index]th icon button that follows the node showing [text] among its siblings (with [after], the siblings
 * of the control around the text): the plan's icons have no text of their own.
 */
internal fun tapBeside(text: String, index: Int = 0, after: Boolean = false) {
    var node = Ui.await(text)
    if (after) while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    val siblings = node.parent!!.children
    val icons = siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    icons[index].config[SemanticsActions.OnClick].action!!.invoke()
    Ui.settle()
}
