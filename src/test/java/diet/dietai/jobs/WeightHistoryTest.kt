package diet.dietai.jobs

import android.app.Activity
import cafe.adriel.voyager.hilt.newScreenModel
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.data.room.dao.MeasurementDaoImpl
import diet.dietai.data.room.repository.TabRepository
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenEvent
import diet.dietai.feature.steps.main.StepsUIState
import diet.dietai.homepage.main.tabscreenmodel.AccountTabEvents
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenActions
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import diet.dietai.network.callables.CloudFunctionsClient
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 17: the account tab's weigh-in opens the weight step; the weight saved there joins the history, newest day first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class WeightHistoryTest {
    @Test
    fun weighInThroughTheStepsJoinsTheHistory() = runBlocking {
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val user = Start.userId()
        val day = { d: LocalDate -> d.format(DateTimeFormatter.ofPattern("yyyyMMdd")) }
        val yesterday = day(LocalDate.now().minusDays(1))
        val measurements = Start.component().tabRepositoryProvider.get() as TabRepository
        (measurements.measurementDao as MeasurementDaoImpl).insertLogs(listOf(UserMeasurementLogEntity(user, yesterday, 76.0)))

        val account = activity.newScreenModel(AccountTabScreenModel::class.java)
        val asked = Start.scope.async(start = CoroutineStart.UNDISPATCHED) { account.actionsFlow.first() }
        account.onEvent(AccountTabEvents.WEIGH_UPDATE)
        val open = Start.await { asked.takeIf { it.isCompleted }?.getCompleted() } as AccountTabScreenActions.OPEN_STEPS

        // The steps screen as the account tab opens it (StepMainScreen builds its state this way).
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        val steps = activity.screenModelFactory(StepMainContract::class.java).create(
            StepsUIState(open.stepViewPurpose, open.step, open.step, open.endStep, profiles.profileState.value, StepExtraDetail.YES)
        )
        steps.onEvent(StepsScreenEvent.UPDATE_WEIGHT(74.5f))
        assertEquals(2, steps.nextStep())
        steps.onEvent(StepsScreenEvent.UPDATE_COMPLETED)

        val history = Start.await { account.accountState.value?.measurements?.takeIf { it.size == 2 } }
        assertEquals(listOf(day(LocalDate.now()) to 74.5, yesterday to 76.0), history.map { it.yyyymmdd to it.weightKg })
        assertEquals(74.5f, Start.await { profiles.profileState.value.weightKg.takeIf { it > 0f } }, 0.001f)
    }
}
