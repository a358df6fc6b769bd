@file:JvmName("HandOnWorkUtilsCases")

package androidx.work.impl.utils

import androidx.work.impl.WorkManagerImpl
import java.util.UUID

/** WorkManager's cancel-by-id step (app.runner.TaskRunnable 21), through CancelWorkRunnable.forId. */
object CancelWork {
    @JvmStatic
    fun cancelById(workManager: WorkManagerImpl, id: UUID) {
        forId(id, workManager)
    }
}
