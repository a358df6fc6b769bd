package diet.dietai.data.room.repository

import android.os.SystemClock
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

class RefreshFoodLogAction(
    private val mealRepository: UserLoggedMealRepositoryImp,
    private val randomId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The same work as the block of a coroutine scope (withContext's). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        mealRepository.loggedMealDao.setDirty(
            randomId,
            action = 2,
            lastUpdatedMillis = run {
                // Zero in either value means no sync yet, so that time is not used.
                if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                    // elapsedRealtime ignores wall-clock changes. Example: ntp 1,000,000, synced
                    // 5,000, now 8,000 gives 1,003,000.
                    val elapsedSinceSync = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
                    TimeUtils.ntpTimeMillis + elapsedSinceSync
                } else {
                    // Fall back to the local clock when no synced time is available
                    com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                }
            },
        )
    }
}
