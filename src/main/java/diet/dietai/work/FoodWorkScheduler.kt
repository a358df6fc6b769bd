/*
 * Schedules the app's background work through WorkManager: a user sync, the logged-food processing
 * for each meal, the offline food database download and image uploads. It also runs meal detection
 * directly, from either an image or a barcode. Each job is enqueued as unique work under a fixed
 * or derived name, so a new request either replaces an existing one or is skipped. enqueueSync
 * checks the work again one second after enqueueing it, and runs the sync inline through the
 * callable service when the worker has not started.
 */
package diet.dietai.work

import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import diet.dietai.app.di.ScopeFactory
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.OfflineDbSetting
import diet.dietai.domain.model.DetectedMeal
import diet.dietai.network.openfood.OpenFoodFetcher
import diet.dietai.work.works.ImageContentWork
import diet.dietai.work.works.LoggedFoodDataProviderWork
import diet.dietai.work.works.OfflineFoodDataWork
import diet.dietai.work.works.SyncUserWork
import input.BaseInputProvider
import app.prefs.SyncTracker
import mappers.toIngredients
import network.retry.EventService
import network.retry.ImageHandlerService
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodWorkScheduler(
    private val workManager: WorkManager,
    private val userAuthRepository: UserAuthRepository,
    private val appCoroutineScope: ScopeFactory,
    private val callableService: RetryableCallable,
    private val imageHandlerService: ImageHandlerService,
    private val eventService: EventService,
    private val baseInputProvider: BaseInputProvider
) {

    fun enqueueSync(
        uploadProfile: Boolean = true,
        force: Boolean = false,
    ) {
        val req = OneTimeWorkRequestBuilder<SyncUserWork>()
            .setInputData(
                workDataOf(
                    "uploadProfile" to uploadProfile,
                    "force" to force
                )
            )
            .build()
        val userId = userAuthRepository.userAuth.value.userId
        // The unique name is per user, so REPLACE only supersedes a pending sync of the same user.
        val uniqName = "${userId}__sync"
        workManager.enqueueUniqueWork(
            uniqName,
            ExistingWorkPolicy.REPLACE,
            req
        )
        // If the worker has not started running, cancel it and sync directly.
        appCoroutineScope.createScope().launch {
            // Gives the worker one second to be picked up before the check below.
            delay(1000L)
            // The get call blocks this coroutine until WorkManager answers; firstOrNull gives null
            // when no work exists under the name.
            val works = workManager.getWorkInfosForUniqueWork(uniqName).get()
                .firstOrNull()
            // A state that is neither RUNNING nor finished counts as not started, as does no record
            // at all, so the sync then runs inline instead.
            if (works?.state != WorkInfo.State.RUNNING && works?.state?.isFinished != true) {
                // Cancelling first stops the queued worker from running the same sync a second
                // time after the inline call.
                workManager.cancelUniqueWork(uniqName)
                callableService.performSync(uploadProfile, force)
            }
        }
    }

    suspend fun detectMeal(
        userContext: String?,
        imageUri: Uri?
    ): DetectedMeal? {
        // A scanned barcode is passed as digits after the marker in the user context.
        val barcode =
            if (userContext != null && userContext.isNotBlank() && userContext.contains("~~BARCODE~~")) {
                // Everything after the first marker is taken. For example, "rice~~BARCODE~~0123"
                // gives "0123" and then 123. Any text that is not all digits, including an empty
                // rest, gives null.
                val barcode = userContext.substringAfter("~~BARCODE~~")
                if (barcode.matches("\\d+".toRegex())) {
                    barcode.toLong()
                } else {
                    null
                }
            } else {
                null
            }
        // A zero barcode, such as "~~BARCODE~~000", counts as no barcode and takes the image path.
        // A missing context or image is sent as an empty string.
        return if (barcode == null || barcode == 0L) {
            val imageData =
                if (imageUri != null) imageHandlerService.uriToBase64(imageUri)
                else null
            callableService.detectMeal(userContext ?: "", imageData ?: "")
        } else {
            // The barcode lookup passes the openFoodV value of the app version; a null result
            // gives no meal.
            val meal = OpenFoodFetcher.instance.fetchNutrients(barcode, eventService, baseInputProvider.appVersion.openFoodV)
            if (meal != null) DetectedMeal(meal.name, meal.toIngredients())
            else null
        }
    }

    fun enqueueLoggedFoodProvider(userId: String, randomId: String) {
        val work = "$randomId~~LoggedFood"
        // Waiting on the future blocks the calling thread; enqueue below therefore runs this on
        // the IO dispatcher.
        val existingWork = workManager.getWorkInfosForUniqueWork(work)
        // Only a running or enqueued job suppresses the new request. A blocked, finished, failed
        // or cancelled one is replaced.
        val runningWorkId  = existingWork.get().firstOrNull { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        if (runningWorkId == null) {
            val req = OneTimeWorkRequestBuilder<LoggedFoodDataProviderWork>()
                .addTag("LoggedFoodDataProviderWork")
                .addTag(randomId)
                .setInputData(
                    workDataOf(
                        "randomId" to randomId,
                        "userId" to userId,
                    )
                )
                .build()
            workManager.enqueueUniqueWork(work, ExistingWorkPolicy.REPLACE, req)
        }
    }

    /** The detection worker for one logged meal (as [enqueueLoggedFoodProvider]); WorkManager is asked off the caller's thread. */
    suspend fun enqueue(userId: String, mealId: String) =
        withContext(Dispatchers.IO) { enqueueLoggedFoodProvider(userId, mealId) }

    fun observeLoggedFoodProviderState(): Flow<List<WorkInfo>> {
        val work = "LoggedFoodDataProviderWork"
        return workManager.getWorkInfosByTagFlow(work)
    }

    fun scheduleOfflineFoodData() {
        // The setting is read as a Number, and only the value 1 enables the offline data download.
        val prev = (OfflineDbSetting.setting.read() as Number).toInt()
        if (prev == 1) {
            val prevFoodDb = SyncTracker.repo.getString("___setExerciseDbSet", "") ?: ""
            // The stored marker pairs the database file with the locale's language, so a change of
            // either triggers a new download. For English, for example, the value expected is
            // "food260130.bin~~en".
            if (prevFoodDb != "food260130.bin~~" + AppUtils.currentLocale().language) {
                val req = OneTimeWorkRequestBuilder<OfflineFoodDataWork>().build()
                val work = "offline_food_data"
                // REPLACE restarts any download already queued under this name.
                workManager.enqueueUniqueWork(work, ExistingWorkPolicy.REPLACE, req)
            }
        }
    }

    /**
     * The background upload of the meal images marked not uploaded ([ImageContentWork]); one at a time, a run
     * already queued or running is kept.
     */
    fun enqueueImageContent() {
        val req = OneTimeWorkRequestBuilder<ImageContentWork>().build()
        workManager.enqueueUniqueWork("image_content", ExistingWorkPolicy.KEEP, req)
    }

    /** App's configuration change (e.g. the language): the offline food data follows the locale's language. */
    fun onConfigurationChanged() = scheduleOfflineFoodData()
}
