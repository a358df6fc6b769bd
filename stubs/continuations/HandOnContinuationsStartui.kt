@file:JvmName("HandOnContinuationsStartui")
@file:Suppress("unused")

package continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** FirebaseRemoteConfig.fetch()'s last step: a finished fetch becomes a Task<Void> with no result. */
class SuccessMapper(private val kind: Int) : SuccessContinuation<Any?, Void?> {
    override fun then(result: Any?): Task<Void?> = Tasks.forResult(null)
}
