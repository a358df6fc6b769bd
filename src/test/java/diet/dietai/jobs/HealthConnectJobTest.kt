package diet.dietai.jobs

import android.content.Context
import android.content.ContextWrapper
import androidx.health.connect.client.impl.HealthConnectStandInStore
import androidx.health.connect.client.impl.s_2
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.test.core.app.ApplicationProvider
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.healthconnect.HealthConnectSyncer
import network.retry.ProfileModelRepository
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 30: with the permissions granted on the Health Connect stand-in, the app's weight goes out as a record and a
 * weight another app wrote comes in; a second sync moves only what changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class HealthConnectJobTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    private fun weightsOnHealthConnect() = HealthConnectStandInStore.records.values.filterIsInstance<WeightRecord>()
        .map { it.weight.inKilograms to it.metadata.dataOrigin.packageName }.toSet()

    @Test
    fun weightsGoOutAndComeInWithThePermissionsGranted() = runBlocking {
        val component = Start.component()
        val uid = Start.userId()
        val hc = component.healthConnectSyncerProvider.get() as HealthConnectSyncer
        val profiles = component.profileModelRepositoryProvider.get() as ProfileModelRepository
        hc.getHealthConnectClient(app, false)
        // The user's weight today, as the weight update saves it.
        profiles.saveProfile(profiles.getProfile().copy(weightKg = 71f))
        Start.await { runBlocking { profiles.getProfilesSince(0L, uid) }.any { it.weightKg == 71f } }
        // A scale app, whose client is the stand-in under its own package.
        val yesterday = LocalDate.now().minusDays(1)
        val scale = object : ContextWrapper(app) { override fun getPackageName() = "com.example.scale" }

        HealthConnectStandInStore.grantedPermissions.addAll(HealthConnectSyncer.getPermissions())
        hc.sync(uid, null, hc.writePermissions())
        assertEquals(setOf(71.0 to app.packageName), weightsOnHealthConnect())
        // Nothing changed since: a second export writes nothing.
        hc.sync(uid, null, hc.writePermissions())
        assertEquals(1, HealthConnectStandInStore.records.size)

        // The scale writes a weight for yesterday; an import brings it into that day.
        s_2(scale).insertRecords(listOf(WeightRecord(yesterday.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(),
            null, Mass.kilograms(82.0), Metadata.manualEntry())))
        hc.sync(uid, hc.readPermissions(), null)
        val day = yesterday.format(DateTimeFormatter.BASIC_ISO_DATE)
        Start.await { runBlocking { profiles.getProfile(uid, day) }.weightKg == 82f }
        assertEquals(71f, profiles.getProfile().weightKg)
    }
}
