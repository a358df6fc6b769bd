/*
 * Once a topic task succeeds, stores a per-topic Boolean under "topicssss" plus the topic name:
 * false when action is 0 and true for any other action. A failed task stores nothing, so any
 * earlier value for that topic stays in place.
 */
package diet.dietai.data.remoteconfig

import app.prefs.SyncTracker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import diet.dietai.core.common.models.TopicsToSub

class TopicSubscriptionListener(
    private val topicsToSub: TopicsToSub,
    private val action: Int // 0 stores false on success, any other value stores true
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        when (action) {
            0 -> {
                if (task.isSuccessful) {
                    SyncTracker.repo.saveBoolean("topicssss" + topicsToSub.topic, false)
                }
            }

            else -> {
                if (task.isSuccessful) {
                    SyncTracker.repo.saveBoolean("topicssss" + topicsToSub.topic, true)
                }
            }
        }
    }
}
