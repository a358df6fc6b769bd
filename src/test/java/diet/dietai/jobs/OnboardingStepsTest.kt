package diet.dietai.jobs

import android.content.SharedPreferences
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.ActivityComponent
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.feature.dietresult.summary.DietSummaryScreenModel
import diet.dietai.feature.steps.main.StepActions
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenEvent
import diet.dietai.feature.steps.main.StepsUIState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 2 and 3: the onboarding answers become the saved profile; the summary syncs it with the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class OnboardingStepsTest {
    private val repo get() = Start.component().profileRepositoryProvider.get() as UserProfileRepositoryImpl

    /** The screen models as the activity's component builds them (MainActivity holds it; its screens aren't drawn here). */
    private fun activity() = Robolectric.buildActivity(MainActivity::class.java).create().get()

    @Test fun answeredStepsAreSavedAsTheProfileAndEndTheSteps() {
        val activity = activity()
        val factory = (activity.a() as ActivityComponent).buildViewModelMapOne()[StepMainContract::class.java]!!.get() as StepMainContract
        val model = factory.create(StepsUIState(StepViewPurpose.MAIN, StepViewEnum.START, StepViewEnum.START, null, repo.profileState.value))
        val answers = mapOf(
            StepViewEnum.GENDER to StepsScreenEvent.UPDATE_GENDER(Gender.FEMALE),
            StepViewEnum.HEIGHT to StepsScreenEvent.UPDATE_HEIGHT(165f),
            StepViewEnum.AGE to StepsScreenEvent.UPDATE_AGE(34),
            StepViewEnum.ACTIVITY to StepsScreenEvent.UPDATE_ACTIVE_DAILY(DailyActivityEnum.MODERATE),
            StepViewEnum.WEIGHT to StepsScreenEvent.UPDATE_WEIGHT(72f),
            StepViewEnum.GOAL to StepsScreenEvent.UPDATE_GOAL(DietaryGoalsEnum.WEIGHT_LOSS),
            StepViewEnum.TARGET to StepsScreenEvent.UPDATE_TARGET_WEIGHT(65f),
            StepViewEnum.SPEED to StepsScreenEvent.UPDATE_SPEED_DATE(0.5f),
            StepViewEnum.NOTIFICATIONS to StepsScreenEvent.NOTIFICATION_CREATE(activity),
            StepViewEnum.NAME to StepsScreenEvent.UPDATE_NAME(" Ann "),
        )
        val visited = mutableListOf<StepViewEnum>()
        var result: Int? = 1
        while (result == 1 && visited.size < 40) {
            val step = model.uiState.value.currentStep
            visited += step
            answers[step]?.let { model.onEvent(it) }
            result = model.nextStep()
        }
        assertEquals(visited.toString(), 2, result)
        assertTrue(visited.toString(), visited.containsAll(answers.keys))

        val end = Start.scope.async(start = CoroutineStart.UNDISPATCHED) { model.closeEvents.first() }
        model.onEvent(StepsScreenEvent.UPDATE_COMPLETED)
        Start.scope.launch { model.finishOnboarding() }
        assertEquals(StepActions.END_STEPS, Start.await { end.takeIf { it.isCompleted }?.getCompleted() })

        val prefs = Start.component().sharedPreferencesProvider.get() as SharedPreferences
        val json = JSONObject(prefs.getString(repo.profileKey(), null)!!)
        assertEquals(listOf<Any>(true, "Ann", Gender.FEMALE.value, 34), listOf(json.getBoolean("stepsCompleted"),
            json.getString("name"), json.getString("gender"), json.getInt("age")))
        assertEquals(listOf(72.0, 65.0, 165.0), listOf("weightKg", "targetEndWeightKg", "heightCm").map { json.getDouble(it) })
        // The saved row reaches Room, and the profile state follows it.
        val profile = Start.await { repo.profileState.value.takeIf { it.stepsCompleted } }
        assertEquals(72f, profile.weightKg, 0.01f)
    }

    @Test fun theSummarySyncsTheProfileAndGetsThePlanMadeForIt() {
        val models = (activity().a() as ActivityComponent).buildViewModelMapTwo()
        val summary = models[DietSummaryScreenModel::class.java]!!.get() as DietSummaryScreenModel
        repo.saveProfile(repo.profileState.value.copy(gender = Gender.FEMALE, age = 34, heightCm = 165f, weightKg = 72f,
            activityType = DailyActivityEnum.MODERATE, dietGoal = DietaryGoalsEnum.WEIGHT_LOSS, targetEndWeightKg = 65f,
            name = "Ann", stepsCompleted = true))
        Start.await { repo.profileState.value.stepsCompleted }
        summary.workManager.enqueueSync()
        // The sync (worker or in place) brings the backend's first plan into Room and makes it the active one.
        val plan = Start.await(30_000) { summary.dietPlanState.value }
        assertEquals(plan.randomId, repo.profileState.value.activePlan)
        // Mifflin-St Jeor for her: (10 * 72 + 6.25 * 165 - 5 * 34 - 161) * 1.55 (moderate) - 500 (losing) = 1701 kcal,
        // a quarter of it at breakfast.
        assertEquals(425.0, plan.plans.first()!!.data.breakfast.nutrients.calorie, 0.5)
    }
}
