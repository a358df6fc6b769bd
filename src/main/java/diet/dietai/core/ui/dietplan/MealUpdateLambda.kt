/*
 * Replaces one meal of a daily diet plan through the view model's callable service, then saves the
 * revised plan and resets the loading flag for the button that started the request. invoke
 * suspends only for the service call. The new plan is built, timestamped and saved from a
 * coroutine on the view model's scope. Both branches end with buttonId mapped to false in
 * selectedButtonsState.
 */
package diet.dietai.core.ui.dietplan

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Server-synchronised time when available, otherwise the local clock.
private fun currentServerTimeMillis(): Long =
    if (TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
        // Adds the time passed since the last sync to the synced server time. For example, server
        // time 1_000_000 synced at elapsed 5_000 and read at elapsed 8_000 gives 1_003_000.
        // elapsedRealtime is monotonic, so changing the device clock doesn't shift the result.
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
    } else {
        // Taken while either sync value is still zero or below, using a_2.c on the current local
        // date-time.
        a_2.c(LocalDateTime.now())
    }

class MealUpdateLambda(
    private val viewModel: DietPlanViewModel,
    private val profileState: ProfileDataModel,
    private val dietPlan: UserDietPlan,
    private val mealTypeEnum: MealTypeEnum,
    private val buttonId: String
) {
    /**
     * Suspends until the service returns, and the button stays in its loading state until one of
     * the branches below sets its flag to false.
     */
    suspend operator fun invoke() {
        val updatedMeal = viewModel.callableService.replaceDietMeal(
            profileState,
            dietPlan.data,
            mealTypeEnum
        )

        if (updatedMeal != null) {
            viewModel.viewModelScope.launch {
                // Only the slot matching mealTypeEnum takes the new meal, and the other three keep
                // their current values.
                val updatedPlan = dietPlan.data.copy(
                    breakfast = if (mealTypeEnum == MealTypeEnum.BREAKFAST) updatedMeal else dietPlan.data.breakfast,
                    lunch = if (mealTypeEnum == MealTypeEnum.LUNCH) updatedMeal else dietPlan.data.lunch,
                    dinner = if (mealTypeEnum == MealTypeEnum.DINNER) updatedMeal else dietPlan.data.dinner,
                    snack = if (mealTypeEnum == MealTypeEnum.SNACK) updatedMeal else dietPlan.data.snack
                )
                val updatedPlanWithTimestamp = dietPlan.copy(
                    data = updatedPlan,
                    updatedAt = currentServerTimeMillis()
                )

                // Launched on its own scope, so the loader flag below is reset without waiting for
                // the upsert to finish.
                viewModel.appCoroutineScope.getScope().launch {
                    viewModel.dietPlanRepository.upsertDietPlan(
                        updatedPlanWithTimestamp.userId,
                        updatedPlanWithTimestamp.randomId,
                        updatedPlanWithTimestamp.data
                    )
                }

                // Update buttonLoader state to false for the specific button
                viewModel.selectedButtonsState.update {
                    // A fresh map is built so the state flow sees a new value and emits it, and
                    // every other button's entry is kept.
                    it.toMutableMap().apply {
                        this[buttonId] = false
                    }
                }
            }
        } else {
            // Update buttonLoader state to false for the specific button
            viewModel.selectedButtonsState.update {
                // A null result still resets the flag, so the button doesn't stay in its loading
                // state.
                it.toMutableMap().apply {
                    this[buttonId] = false
                }
            }
        }
    }
}
