package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.data.room.dao.MeasurementDaoImpl
import diet.dietai.data.room.repository.TabRepository
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 17: the account tab's weigh-in goes through the weight step to the saved profile; the history shows both weights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class WeightHistoryTest {
    /** Voyager's screen-model store is process-wide: a new process (as each test's app is) starts with none. */
    @Test
    fun weighInThroughTheWeightStepJoinsTheHistory() {
        val user = LogFoodJobs.signedIn()
        val day = { d: LocalDate -> d.format(DateTimeFormatter.BASIC_ISO_DATE) }
        val yesterday = day(LocalDate.now().minusDays(1))
        // Yesterday's weigh-in, 76 kg.
        val measurements = Start.component().tabRepositoryProvider.get() as TabRepository
        runBlocking { (measurements.measurementDao as MeasurementDaoImpl).insertLogs(listOf(UserMeasurementLogEntity(user, yesterday, 76.0))) }
        val home = Ui.home()

        Ui.tap(home.getString(R.string.tab_account))
        Ui.await("76.0 kg")
        Ui.tap(home.getString(0x7f1205e3))
        // The ruler at 74.5 kg (a tick is 0.1 kg; the scrolled-to tick sits left of the selected middle one).
        Ui.await("72 kg")
        Ui.scroll(450)
        Ui.await("74.5 kg")
        Ui.tap(home.getString(0x7f120354))

        // Back on the account tab: the chart has both days, today at 74.5 kg.
        Ui.await("74.5 kg")
        Ui.await("76.0 kg")
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        // The step adds under a gram of its own to each weigh-in.
        assertEquals(74.5f, Start.await { profiles.profileState.value.weightKg.takeIf { it > 74.49f } }, 0.001f)
        val history = runBlocking { measurements.getMeasurementsByDate(15, user).first() }.values.flatten()
        assertEquals(listOf(yesterday, day(LocalDate.now())), history.map { it.yyyymmdd })
        assertEquals(listOf(76.0, 74.5), history.map { Math.round(it.weightKg!! * 10) / 10.0 })
    }
}
