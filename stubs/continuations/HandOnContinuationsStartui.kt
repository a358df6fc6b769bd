@file:JvmName("HandOnContinuationsStartui")
@file:Suppress("unused")

package continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * FirebaseRemoteConfig.fetch()'s last step: a finished fetch becomes a task with no result (null),
 * typed as its listener (RemoteFetchListener) takes it.
 */
class SuccessMapper<T>(private val kind: Int) : SuccessContinuation<T, Boolean> {
    override fun then(result: T): Task<Boolean> = Tasks.forResult(null)
}
