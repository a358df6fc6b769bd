/*
 * A WorkManager coroutine worker that asks the image handler to sync pending images. It reports
 * success once that call returns, and it reads no input data.
 */
package diet.dietai.work.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import network.retry.ImageHandlerService

internal class ImageContentWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val imageHandlerService: ImageHandlerService
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        imageHandlerService.syncPendingImages()
        return Result.success()
    }
}
