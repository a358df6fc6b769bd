@file:JvmName("HandOnRunnablesCases")

package runnables

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Hand-on layer: library runnables the shrinker merged under one class, by case.
 * 24: FirebaseMessaging's token fetch, completing the source with the token or the failure.
 */
class IndexedRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            24 -> {
                val messaging = first as FirebaseMessaging
                val source = second as TaskCompletionSource<String>
                messaging.token.addOnCompleteListener { task ->
                    if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
                }
            }
            else -> throw IllegalArgumentException("IndexedRunnable case $kind")
        }
    }
}
