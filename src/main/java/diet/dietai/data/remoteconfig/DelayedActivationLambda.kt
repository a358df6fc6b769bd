package diet.dietai.data.remoteconfig

import android.util.Log
import diet.dietai.domain.repo.RemoteConfigStatus
import kotlinx.coroutines.delay

class DelayedActivationLambda(private val manager: RemoteConfigManager) {
    /**
     * After fetchTimeoutMs, if the manager is still uninitialized, the status is forced to
     * REMOTE_WILL_BE_ACCEPTED. It is left alone when it already has that value.
     */
    suspend operator fun invoke() {
        delay(manager.fetchTimeoutMs)
        Log.d("REMOTEE", "FETCHED AND NOT ACTIVATED DELAY ${manager.status.value} ${manager.initialized}")
        if (!manager.initialized && manager.status.value != RemoteConfigStatus.REMOTE_WILL_BE_ACCEPTED) {
            manager.setStatus(RemoteConfigStatus.REMOTE_WILL_BE_ACCEPTED)
        }
    }
}
