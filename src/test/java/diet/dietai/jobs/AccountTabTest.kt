package diet.dietai.jobs

import android.app.Activity
import cafe.adriel.voyager.hilt.newScreenModel
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenEvent
import diet.dietai.feature.steps.main.StepsUIState
import diet.dietai.homepage.main.tabscreenmodel.AccountTabEvents
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenActions
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 20: the account tab's name edit goes through the name step to the saved profile; goal and Health Connect open theirs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AccountTabTest {
    @Test
    fun editNameThroughTheStepsAndOpenGoalAndHealthConnect() = runBlocking {
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val account = activity.newScreenModel(AccountTabScreenModel::class.java)
        val asked = Start.scope.async(start = CoroutineStart.UNDISPATCHED) { account.actionsFlow.take(2).toList() }
        account.onEvent(AccountTabEvents.NAME_UPDATE)
        Start.idle(100)
        account.onEvent(AccountTabEvents.GOAL_UPDATE)
        val (name, goal) = Start.await { asked.takeIf { it.isCompleted }?.getCompleted() }.map { it as AccountTabScreenActions.OPEN_STEPS }
        assertEquals(AccountTabScreenActions.OPEN_STEPS(StepViewPurpose.NEW_GOAL, StepViewEnum.WEIGHT, StepViewEnum.SPEED), goal)

        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        val steps = activity.screenModelFactory(StepMainContract::class.java).create(
            StepsUIState(name.stepViewPurpose, name.step, name.step, name.endStep, profiles.profileState.value, StepExtraDetail.YES)
        )
        steps.onEvent(StepsScreenEvent.UPDATE_NAME("  Mia "))
        assertEquals(2, steps.nextStep())
        steps.onEvent(StepsScreenEvent.UPDATE_COMPLETED)
        assertEquals("Mia", Start.await { profiles.profileState.value.name?.takeIf { it == "Mia" } })

        account.onEvent(AccountTabEvents.OPEN_HC_INTEGRATE)
        assertTrue(account.hcIntegrateEnabledFlow.value)
    }
}
