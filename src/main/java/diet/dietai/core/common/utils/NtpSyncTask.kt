/*
 * Refreshes the shared clock sample in TimeUtils from NTP, one run at a time. A run claims the
 * syncing flag under syncLock, waiting while another run holds it, and skips the network if the
 * last sync is younger than minIntervalMillis. It then tries random pool servers, resolving each
 * host on a short-lived executor, and on the first reply stores the server time with the matching
 * elapsed-realtime. releaseSync clears the flag and wakes waiting runs.
 */
package diet.dietai.core.common.utils

import android.os.SystemClock
import diet.dietai.core.common.utils.TimeUtils.NTP_SERVERS
import diet.dietai.core.common.utils.TimeUtils.ntpTimeMillis
import diet.dietai.core.common.utils.TimeUtils.syncLock
import diet.dietai.core.common.utils.TimeUtils.syncedElapsedMillis
import diet.dietai.core.common.utils.TimeUtils.syncing
import java.net.InetAddress
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.apache.commons.net.ntp.NTPUDPClient
import tasks.HostLookupTask

class NtpSyncTask(val minIntervalMillis: Long) : Runnable {
    override fun run() {
        val client = try {
            synchronized(syncLock) {
                // An interrupt during the wait is remembered and set again after the loop, so the
                // wait continues but the interrupt is not lost.
                var interrupted = false
                while (syncing) {
                    try {
                        (syncLock as Object).wait()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
                if (interrupted) Thread.currentThread().interrupt()
                syncing = true
                (syncLock as Object).notify()
            }
            val elapsed = SystemClock.elapsedRealtime()
            // syncedElapsedMillis starts at 0, so this check also skips runs made within
            // minIntervalMillis of boot.
            if (elapsed - syncedElapsedMillis < minIntervalMillis) {
                releaseSync()
                return
            }
            NTPUDPClient().apply { setDefaultTimeout(1000) }
        } catch (e: Throwable) {
            releaseSync()
            return
        }

        // Five attempts; any failure moves on to a freshly drawn server, which may be the same one
        // again.
        for (attempt in 4 downTo 0) {
            try {
                val server = NTP_SERVERS[(Math.random() * NTP_SERVERS.size).toInt()]
                var address: InetAddress? = null
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(HostLookupTask(server, 5))
                try {
                    // On timeout the lookup future is cancelled with interruption, and in every
                    // case the executor is shut down before rethrowing.
                    address = future.get(500, TimeUnit.MILLISECONDS) as InetAddress?
                } catch (e: Throwable) {
                    if (e is TimeoutException) {
                        future.cancel(true)
                    }
                    executor.shutdown()
                    throw e
                }
                executor.shutdown()
                val timeInfo = client.getTime(address)
                ntpTimeMillis = timeInfo.message.receiveTimeStamp.time
                syncedElapsedMillis = SystemClock.elapsedRealtime()
                client.close()
                releaseSync()
                return
            } catch (e: Throwable) {
                // try again with another server
            }
        }
        client.close()
        releaseSync()
    }

    private fun releaseSync() {
        synchronized(syncLock) {
            syncing = false
            (syncLock as Object).notifyAll()
        }
    }
}
