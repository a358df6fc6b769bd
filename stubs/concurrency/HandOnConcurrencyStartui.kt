@file:JvmName("HandOnConcurrencyStartui")
@file:Suppress("unused")

package concurrency

import com.google.firebase.concurrent.FirebaseExecutors
import java.util.concurrent.Executor

/** Firebase's direct executor (runs each task on the calling thread). */
object DirectExecutor {
    @JvmField
    val INSTANCE: Executor = FirebaseExecutors.directExecutor()
}
