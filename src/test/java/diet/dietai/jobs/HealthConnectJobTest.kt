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
        // A scale app wrote a weight yesterday (its client: the stand-in under the scale's package).
        val yesterday = LocalDate.now().minusDays(1)
        val scale = object : ContextWrapper(app) { override fun getPackageName() = "com.example.scale" }
        s_2(scale).insertRecords(listOf(WeightRecord(yesterday.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(),
            null, Mass.kilograms(82.0), Metadata.manualEntry())))

        HealthConnectStandInStore.grantedPermissions.addAll(HealthConnectSyncer.getPermissions())
        hc.sync(uid, hc.readPermissions(), hc.writePermissions())
        assertEquals(setOf(71.0 to app.packageName, 82.0 to "com.example.scale"), weightsOnHealthConnect())
        val day = yesterday.format(DateTimeFormatter.BASIC_ISO_DATE)
        Start.await { runBlocking { profiles.getProfile(uid, day) }.weightKg == 82f }

        // Nothing changed: a second sync exports nothing again.
        hc.sync(uid, hc.readPermissions(), hc.writePermissions())
        assertEquals(2, HealthConnectStandInStore.records.size)
    }
}
