/*
 * A background worker that tries to complete the nutrition data of one logged meal, found by the
 * "userId" and "randomId" input keys. It loads the meal and stops early if the meal is already
 * complete or has used up its retries. Otherwise it takes its data from one of three sources: a
 * barcode lookup, the text together with stored macro nutrients, or the text together with a
 * Base64 image. Any result is merged into the meal, which is saved with one more retry and a new
 * update time. The work never returns retry, so attempts are tracked only through the saved
 * retryCount.
 */
package diet.dietai.work.works

import input.BaseInputProvider
import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import diet.dietai.work.works.LoggedFoodTries as LoggedFoodTryConfig
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.image.ImageStore
import diet.dietai.data.image.UriToBase64Lambda
import diet.dietai.data.room.repository.GetMacroNutrientsLambda
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.BaseDietError
import diet.dietai.domain.model.DetectedMeal
import diet.dietai.network.openfood.OpenFoodFetcher
import diet.dietai.work.works.IngredientLists as ArrayUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.retry.EventService
import network.retry.ImageHandlerService
import network.retry.LoggedMealRepository
import network.retry.RetryableCallable
import java.time.LocalDateTime
import java.time.ZoneId

internal class LoggedFoodDataProviderWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val loggedMealRepository: LoggedMealRepository,
    private val callableService: RetryableCallable,
    private val imageHandlerService: ImageHandlerService,
    private val eventService: EventService,
    private val baseInputProvider: BaseInputProvider,
) :
    CoroutineWorker(appContext, workerParams) {

    /*
    * Get the meal
    * Check in loggedMealEntity, is data complete
    * if data complete is false, get the remaining retries
    *
    * if remaining retries is 0, return success {}
    * if remaining retries are 1 or more
    * update loggedMealEntity with incremented retries
    *
    * */
    override suspend fun doWork(): Result {
        // Both keys must be non-blank, or the work fails before the repository is touched.
        val id = inputData.getString("userId")
        val randomMealId = inputData.getString("randomId")
        if (id.isNullOrBlank() || randomMealId.isNullOrBlank()) return Result.failure()

        // If no meal is found, the work also fails. The variable is reassigned later, so the saved
        // copy uses the latest data.
        var loggedMeal = loggedMealRepository.getLoggedMeal(id, randomMealId) ?: return Result.failure()
        // Macro nutrients are loaded on the IO dispatcher before the completeness check, and the
        // cast requires the repository to be a MealRepositoryImp.
        val nutrients = withContext(
            Dispatchers.IO,
            GetMacroNutrientsLambda(loggedMealRepository as MealRepositoryImp, randomMealId, null)
        )
        // Example: if maxRetries() is 3, a meal with retryCount 3 returns success here and makes
        // no network call.
        if (loggedMeal.dataComplete || loggedMeal.retryCount >= LoggedFoodTryConfig.maxRetries().toInt()
        ) {
            return Result.success()
        } else {
            try {
                val barcode = loggedMeal.barcode
                // A barcode of 0 counts as no barcode. If the lookup returns null, detectedMeal is
                // null and the meal is saved as incomplete.
                val detectedMeal = if (barcode != null && barcode != 0L) {
                    OpenFoodFetcher.instance.fetchNutrients(
                        barcode,
                        eventService,
                        "1.3.1"
                    )?.let {
                        DetectedMeal(
                            name = it.name,
                            ingredients = ArrayUtils.toIngredients(it)
                        )
                    }
                } else if (nutrients != null && !loggedMeal.text.isNullOrBlank()) {
                    // This path runs only when nutrients exist and the text is non-blank. The
                    // empty-string fallback is there because loggedMeal is a var and can't be
                    // smart-cast.
                    callableService.detectMealNutrition(loggedMeal.text ?: "", nutrients)
                } else {
                    // In the last path the text may be empty. An image URI is turned into Base64
                    // on the IO dispatcher through the handler cast to ImageStore. With no image,
                    // an empty string is sent.
                    callableService.detectMeal(
                        loggedMeal.text ?: "",
                        loggedMeal.image?.let {
                            withContext(
                                Dispatchers.IO,
                                UriToBase64Lambda(imageHandlerService as ImageStore, it, null)
                            )
                        } ?: ""
                    )
                }

                // The meal is read again after the remote call so that changes made in the
                // meantime are kept. If it has gone, the earlier copy is used.
                loggedMeal =
                    loggedMealRepository.getLoggedMeal(id, randomMealId) ?: loggedMeal
                // Reference time advanced by the elapsed realtime, else the device clock
                val now = if (TimeUtils.referenceTimeMillis > 0L && TimeUtils.referenceElapsedRealtime > 0L) {
                    // Example: a reference time of 1,000,000 ms taken at elapsed 5,000 ms, with
                    // elapsed now at 8,000 ms, gives 1,003,000 ms.
                    TimeUtils.referenceTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.referenceElapsedRealtime)
                } else {
                    LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }

                if (detectedMeal != null) {
                    // Detected ingredients are added after the existing ones, and the name is
                    // replaced.
                    loggedMeal = loggedMeal.copy(
                        data = loggedMeal.data.copy(
                            name = detectedMeal.name,
                            ingredients = loggedMeal.data.ingredientsOrEmpty() + detectedMeal.ingredients,
                        ),
                        retryCount = loggedMeal.retryCount.inc(),
                        dataComplete = true,
                        updateTime = now
                    )
                    loggedMealRepository.saveLoggedMeal(loggedMeal)
                } else {
                    // An empty result still uses up one retry, so repeated empty answers end at
                    // the maxRetries check.
                    loggedMeal = loggedMeal.copy(
                        retryCount = loggedMeal.retryCount.inc(),
                        dataComplete = false,
                        updateTime = now
                    )
                    loggedMealRepository.saveLoggedMeal(loggedMeal)
                }
                return Result.success()
            } catch (exception: Throwable) {
                // Cancellation is rethrown so the coroutine can stop as normal.
                if (exception is CancellationException) throw exception
                // This error fails the work without using a retry or saving.
                if (exception is BaseDietError.NoSubsAvailable) {
                    return Result.failure()
                }
                val now = if (TimeUtils.referenceTimeMillis > 0L && TimeUtils.referenceElapsedRealtime > 0L) {
                    TimeUtils.referenceTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.referenceElapsedRealtime)
                } else {
                    LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
                // Any other error is recorded like an empty result: one retry is used and the meal
                // is marked incomplete.
                loggedMeal = loggedMeal.copy(
                    retryCount = loggedMeal.retryCount.inc(),
                    dataComplete = false,
                    updateTime = now
                )
                loggedMealRepository.saveLoggedMeal(loggedMeal)
                // Success is returned even after an error. The saved retryCount and dataComplete
                // are the only record of it.
                return Result.success()
            }
        }
    }
}
