package diet.dietai.work.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import network.retry.RetryableCallable

/**
 * The user-data sync queued by FoodWorkScheduler.enqueueSync (unique name "<uid>__sync"):
 * runs the backend sync with the request's "uploadProfile" and "force" flags.
 */
class SyncUserWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val callableService: RetryableCallable,
) : CoroutineWorker(appContext, workerParams) {
    /** A sync that reports failure is retried by WorkManager's backoff. */
    override suspend fun doWork(): Result {
        val uploadProfile = inputData.getBoolean("uploadProfile", true)
        val force = inputData.getBoolean("force", false)
        return if (callableService.performSync(uploadProfile, force)) Result.success() else Result.retry()
    }
}
