/*
 * Asks the callable service for a replacement weekly plan, then saves it, points the profile at it
 * and resets the loading flag for the requesting button. After the suspending service call, the
 * work runs in order in one coroutine on the view model's scope: upsert the plan, update the
 * profile, clear the flag.
 */
package diet.dietai.core.ui.dietplan

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Server-synchronised time when available, otherwise the local clock.
private fun currentServerTimeMillis(): Long =
    if (TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
        // Same extrapolation as the daily-meal helper: synced server time plus the time elapsed
        // since that sync.
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }

class WeeklyPlanUpdateLambda(
    private val viewModel: DietPlanViewModel,
    private val profileState: ProfileDataModel,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val buttonId: String
) {
    suspend operator fun invoke() {
        // dietPlan may be null and is handed to the service as it is.
        val updatedWeeklyPlan = viewModel.callableService.replaceWeekPlan(
            profileState,
            dietPlan
        )

        if (updatedWeeklyPlan != null) {
            viewModel.viewModelScope.launch {
                val updatedPlanWithTimestamp = updatedWeeklyPlan.copy(
                    updatedAt = currentServerTimeMillis()
                )

                // The profile update below runs only after this upsert returns, because both run
                // in sequence in the same coroutine.
                viewModel.dietPlanRepository.upsertWeeklyPlan(updatedPlanWithTimestamp)
                val userId = viewModel.userAuthRepository.userAuthState.value.userId
                // For example, randomId abc gives weeklyPlanId weekly:abc.
                val weeklyPlanId = "weekly:${updatedWeeklyPlan.randomId}"
                // userId comes from the current auth state, not from the profile, and createdAt is
                // filled from creationTime.
                val updatedProfile = profileState.copy(
                    userId = userId,
                    createdAt = profileState.creationTime,
                    weeklyPlanId = weeklyPlanId
                )
                viewModel.profileRepository.updateProfile(updatedProfile)

                // Reset only after both repository writes have returned.
                viewModel.selectedButtonsState.update {
                    it.toMutableMap().apply {
                        this[buttonId] = false
                    }
                }
            }
        } else {
            // On a null result no plan or profile is written, and only the loader flag is reset.
            viewModel.selectedButtonsState.update {
                it.toMutableMap().apply {
                    this[buttonId] = false
                }
            }
        }
    }
}
