package diet.dietai.data.remoteconfig

import android.util.Log
import diet.dietai.domain.repo.RemoteConfigStatus
import kotlinx.coroutines.delay

class DelayedActivationLambda(private val manager: RemoteConfigManager) {
    /**
     * After maxDelay, if the manager is still uninitialized, the status is forced to
     * REMOTE_WILL_BE_ACCEPTED. It is left alone when it already has that value.
     */
    suspend operator fun invoke() {
        delay(manager.maxDelay)
        Log.d("REMOTEE", "FETCHED AND NOT ACTIVATED DELAY ${manager._status.value} ${manager._initialized}")
        if (!manager._initialized && manager._status.value != RemoteConfigStatus.REMOTE_WILL_BE_ACCEPTED) {
            manager.setStatus(RemoteConfigStatus.REMOTE_WILL_BE_ACCEPTED)
        }
    }
}
