package diet.dietai.app.notification

import a5.WinbackTaskRunnable
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A winback push that found the user not (yet) eligible on its first attempt: the purchases are
 * queried again after a while and the push is handled once more as attempt 1, which logs its
 * event whatever the eligibility.
 */
fun DelayedMessageCoroutine(
    service: MyFirebaseMessagingService,
    remoteMessage: RemoteMessage,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    delay(4_000)
    service.appExecutors.mainExecutor.execute {
        service.billingService.queryExistingPurchases { type ->
            WinbackTaskRunnable(type, remoteMessage, service, 1).run()
        }
    }
}
