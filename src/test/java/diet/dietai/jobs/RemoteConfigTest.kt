/*
 * Checks three pieces of remote-driven state under Robolectric, each reached through
 * Start.component(). The first is the first-open time that topic sync stores in SyncTracker's
 * prefs. The second is the settings parsed from Firebase Remote Config values. The third is the
 * TimeUtils clock, synced against an NTP responder that the test runs on loopback while
 * ShadowSystemClock moves elapsed time, so each query can be counted.
 */
package diet.dietai.jobs

import android.os.SystemClock
import app.prefs.SyncTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.models.TopicsToSubContainer
import diet.dietai.core.common.utils.IntervalRunnable
import diet.dietai.core.common.utils.PremCountSetting
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.common.utils.TopicSubControlSetting
import diet.dietai.data.remoteconfig.RemoteConfigManager
import diet.dietai.network.callables.CloudFunctionsClient
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.apache.commons.net.ntp.NtpV3Impl
import org.apache.commons.net.ntp.NtpV3Packet
import org.apache.commons.net.ntp.TimeStamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** Job 34: remote settings, the first-open time the topics are timed from, and the NTP clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class RemoteConfigTest {

    @Test fun topicSyncTakesTheFirstOpenTimeFromTheBackendOnce() {
        val manager = Start.component().providerY.get() as RemoteConfigManager
        // This is fetched before syncing because the first assertion needs the sync to store the
        // same value this call returns.
        val backendTime = runBlocking { (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).getServerTimeMillis() }
        runBlocking { manager.syncTopicSubscriptions() }
        assertEquals(backendTime, SyncTracker.repo.prefs.getLong("deviceFirstOpenTime", 0L))
        // This stores a value other than the backend's, and the second sync must leave it, so the
        // time is taken only once.
        SyncTracker.repo.putLong(42L, "deviceFirstOpenTime")
        runBlocking { manager.syncTopicSubscriptions() }
        assertEquals(42L, SyncTracker.repo.prefs.getLong("deviceFirstOpenTime", 0L))
    }

    /**
     * What the server sends, in force as the config's values. FirebaseApp (and its Remote Config) outlives a test
     * here, so this test's App may still be writing the app's own defaults: set ours until they stay.
     */
    private fun setDefaults(config: FirebaseRemoteConfig, vararg values: Pair<String, String>) = Start.await {
        val set = config.setDefaultsAsync(mapOf(*values))
        // setDefaultsAsync returns a Task, and polling isComplete keeps the check below from
        // reading the old defaults.
        while (!set.isComplete) Thread.sleep(10)
        Thread.sleep(300)
        // The block is true only when every key reads back the value given, and false otherwise.
        values.all { (key, value) -> config.getString(key) == value }
    }

    @Test fun settingsReadTheServerValuesAndFallBackToTheirDefaults() {
        val config = Start.component().firebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
        // "many" is not a number, so premCount falls back to 5 at the read below.
        setDefaults(config, "topicSubControl" to """{"list":[{"topic":"news","timeMs":5}]}""", "premCount" to "many")
        assertEquals(listOf("news" to 5L), (TopicSubControlSetting.setting.read() as TopicsToSubContainer).list.map { it.topic to it.timeMs })
        assertEquals(5, PremCountSetting.setting.read())
        // This defaults map leaves topicSubControl out, so its read then gives a five-entry list
        // instead of the single news entry.
        setDefaults(config, "premCount" to "9")
        assertEquals(9, PremCountSetting.setting.read())
        assertEquals(5, (TopicSubControlSetting.setting.read() as TopicsToSubContainer).list.size)
    }

    @Test fun theClockFollowsNtpAtMostEveryTenMinutes() {
        val serverTime = 1_900_000_000_000L
        var asked = 0
        val socket = DatagramSocket(123, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                val request = DatagramPacket(ByteArray(48), 48)
                try { socket.receive(request) } catch (e: Exception) { break }
                asked++
                val reply = NtpV3Impl().apply {
                    // A second packet object wraps the request to read the client's transmit time,
                    // which the reply echoes as its originate time.
                    originateTimeStamp = NtpV3Impl().also { it.datagramPacket = request }.transmitTimeStamp
                    mode = NtpV3Packet.MODE_SERVER; version = 3; stratum = 1
                    // Receive and transmit are both at serverTime, so the offset the client
                    // derives puts its clock at serverTime, give or take the loopback round trip.
                    receiveTimeStamp = TimeStamp.getNtpTime(serverTime); setTransmitTime(TimeStamp.getNtpTime(serverTime))
                }.datagramPacket
                socket.send(DatagramPacket(reply.data, reply.length, request.address, request.port))
            }
        }
        try {
            TimeUtils.NTP_SERVERS.fill("127.0.0.1")
            // Eleven minutes of elapsed time is past the ten-minute interval, so the first run
            // queries.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
            IntervalRunnable(Duration.ofMinutes(10).toMillis()).run()
            assertEquals(1, asked)
            assertTrue(Math.abs(TimeUtils.currentTimeMillis() - serverTime) < 1000)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
            // Only five minutes have passed since the sync, so there is no query, and the clock
            // moves on from elapsed time to serverTime plus five minutes.
            IntervalRunnable(Duration.ofMinutes(10).toMillis()).run()
            assertEquals(1, asked)
            assertTrue(Math.abs(TimeUtils.currentTimeMillis() - serverTime - Duration.ofMinutes(5).toMillis()) < 1000)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            IntervalRunnable(Duration.ofMinutes(10).toMillis()).run()
            assertEquals(2, asked)
        } finally {
            socket.close()
            TimeUtils.ntpTimeMillis = 0L // the clock is process-wide: later tests start unsynced
            TimeUtils.syncedElapsedMillis = 0L
        }
    }
}
