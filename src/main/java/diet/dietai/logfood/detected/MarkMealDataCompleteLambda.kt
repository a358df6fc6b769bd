/*
 * Saves the meal with dataComplete set to true and a freshly computed creation time. It then emits
 * MEAL_UPDATED, which happens only after the save call returns.
 */
package diet.dietai.logfood.detected

import android.os.SystemClock
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

class MarkMealDataCompleteLambda(
    private val viewModel: LoggedMealViewModel,
    private val loggedMeal: LoggedMealInternal
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userLoggedMeal = loggedMeal.toLoggedMeal()
        // Synced reference time advanced by the elapsed time since sync; otherwise the local clock
        val creationTime = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
            // For example, a synced time of 1,000,000 ms, a synced elapsed time of 5,000 and a
            // current elapsed time of 8,000 give 1,003,000.
            TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
        } else {
            // Taken when either synced value is zero or negative.
            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
        }
        viewModel.loggedMealRepository.saveLoggedMeal(
            userLoggedMeal.copy(
                dataComplete = true,
                creationTime = creationTime
            )
        )
        viewModel.eventFlow.emit(LoggedMealScreenActions.MEAL_UPDATED)
    }
}
