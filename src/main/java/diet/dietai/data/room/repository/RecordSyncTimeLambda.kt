package diet.dietai.data.room.repository

import android.os.SystemClock
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the current time, corrected by the last network time sync when one is available.
suspend fun LoggedExerciseRepository.recordSyncTime(randomId: String) {
    withContext(Dispatchers.IO) {
        // Zero in either value means no sync has happened.
        val connectedTime = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
            // Example: ntp 1_000_000, synced 5_000, elapsed now 8_000 gives 1_003_000.
            val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
            TimeUtils.ntpTimeMillis + elapsed
        } else {
            a_2.c(LocalDateTime.now())
        }
        dao.setUpdateTime(randomId, connectedTime)
    }
}

/** The exercise delete as the logged list's model runs it: [recordSyncTime] for [randomId]. */
class RecordSyncTimeLambda(
    private val repo: LoggedExerciseRepository,
    private val randomId: String,
) {
    suspend operator fun invoke() = repo.recordSyncTime(randomId)
}
