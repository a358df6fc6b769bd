package diet.dietai.jobs

import android.content.SharedPreferences
import android.os.Looper
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.ActivityComponent
import diet.dietai.app.App
import diet.dietai.app.AppComponentImpl
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.feature.steps.main.StepActions
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenEvent
import diet.dietai.feature.steps.main.StepsUIState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 2: the onboarding answers, step by step through the steps model, become the saved profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class OnboardingStepsTest {
    @Test fun answeredStepsAreSavedAsTheProfileAndEndTheSteps() {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle(2000)
        val appComponent = (activity.application as App).generatedComponent() as AppComponentImpl
        val repo = appComponent.profileRepositoryProvider.get() as UserProfileRepositoryImpl
        val factory = (activity.a() as ActivityComponent).buildViewModelMapOne()[StepMainContract::class.java]!!.get() as StepMainContract
        val model = factory.create(
            StepsUIState(StepViewPurpose.MAIN, StepViewEnum.START, StepViewEnum.START, null, repo.profileState.value)
        )
        val answers = mapOf(
            StepViewEnum.GENDER to StepsScreenEvent.UPDATE_GENDER(Gender.FEMALE),
            StepViewEnum.HEIGHT to StepsScreenEvent.UPDATE_HEIGHT(165f),
            StepViewEnum.AGE to StepsScreenEvent.UPDATE_AGE(30),
            StepViewEnum.ACTIVITY to StepsScreenEvent.UPDATE_ACTIVE_DAILY(DailyActivityEnum.MODERATE),
            StepViewEnum.WEIGHT to StepsScreenEvent.UPDATE_WEIGHT(80f),
            StepViewEnum.GOAL to StepsScreenEvent.UPDATE_GOAL(DietaryGoalsEnum.WEIGHT_LOSS),
            StepViewEnum.TARGET to StepsScreenEvent.UPDATE_TARGET_WEIGHT(70f),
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

        val end = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { model.closeEvents.first() }
        model.onEvent(StepsScreenEvent.UPDATE_COMPLETED)
        GlobalScope.launch(Dispatchers.Main) { model.finishOnboarding() }
        Start.idle(3000)
        assertEquals(StepActions.END_STEPS, end.getCompleted())

        val prefs = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val json = JSONObject(prefs.getString(repo.profileKey(), null)!!)
        assertEquals(true, json.getBoolean("stepsCompleted"))
        assertEquals("Ann", json.getString("name"))
        assertEquals(Gender.FEMALE.value, json.getString("gender"))
        assertEquals(80.0, json.getDouble("weightKg"), 0.01)
        assertEquals(70.0, json.getDouble("targetEndWeightKg"), 0.01)
        assertEquals(165.0, json.getDouble("heightCm"), 0.01)
        assertEquals(30, json.getInt("age"))
        // The saved row and the first weight measurement reach Room (background scope): wait for them.
        var profile = repo.profileState.value
        repeat(100) { if (!profile.stepsCompleted) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); profile = repo.profileState.value } }
        assertTrue(profile.stepsCompleted)
        assertEquals(80f, profile.weightKg, 0.01f)
    }
}
