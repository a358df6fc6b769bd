/*
 * A WorkManager coroutine worker that imports the food database through the search repository. It
 * returns success once the import call returns and reads no input data.
 */
package diet.dietai.work.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import network.retry.FoodDataSearchRepository

class OfflineFoodDataWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val foodDataSearchRepository: FoodDataSearchRepository
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        foodDataSearchRepository.importFoodDatabase()
        return Result.success()
    }
}
