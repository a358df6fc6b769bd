@file:JvmName("HandOnTopicsStartui")
@file:Suppress("unused")

package topics

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * FirebaseMessaging's topic continuation: kind 0 subscribes to [topic], kind 1 unsubscribes,
 * through the messaging client's public calls.
 */
class LazyLayoutContent(private val topic: String, private val kind: Int) :
    SuccessContinuation<FirebaseMessaging, Void> {
    override fun then(messaging: FirebaseMessaging): Task<Void> =
        if (kind == 0) messaging.subscribeToTopic(topic) else messaging.unsubscribeFromTopic(topic)
}
