/*
 * Regenerates a whole weekly diet plan through the view model's callable service and saves it.
 * Once the service returns a plan, a launched coroutine stamps and saves it, then points the
 * profile's active plan at it if the profile does not already. Last, it clears the button's flag
 * in selectedButtonsState. A null result only clears the flag.
 */
package diet.dietai.core.ui.dietplan

import androidx.camera.core.impl.utils.o_2
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.launch

class WeeklyPlanRefreshAction(
    private val viewModel: DietPlanViewModel,
    private val profileState: ProfileDataModel,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val buttonId: String
) {
    suspend fun run() {
        // Refresh selected weekly plan
        val dietPlan = viewModel.callableService.fillWeekPlan(profileState, dietPlan)
        dietPlan?.let { plan ->
            o_2.z(viewModel).launch {
                // Same NTP-or-local-clock timestamp rule as the day refresh.
                val updatedAt = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                    TimeUtils.ntpTimeMillis + (android.os.SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                } else {
                    a_2.c(java.time.LocalDateTime.now())
                }
                val updatedPlan = plan.copy(
                    updatedAt = updatedAt
                )
                viewModel.dietPlanRepository.saveWeeklyPlan(updatedPlan)

                // Verify profile is up to date
                if (profileState.activePlan != "weekly:" + plan.randomId) {
                    val userId = viewModel.userAuthRepository.userAuth.value.userId
                    val activePlanId = "weekly:" + plan.randomId
                    // Shadows the outer updatedAt and reads the clock again, so the profile's
                    // stamp may be slightly later than the plan's.
                    val updatedAt = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        TimeUtils.ntpTimeMillis + (android.os.SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                    } else {
                        a_2.c(java.time.LocalDateTime.now())
                    }
                    val updatedProfile = profileState.copy(
                        userId = userId,
                        activePlan = activePlanId,
                        updatedAt = updatedAt
                    )
                    viewModel.profileModelRepository.saveProfile(updatedProfile)
                }

                // Unmark button as 'in progress'
                while (true) {
                    // Retries until compareAndSet succeeds, so flags of other buttons changed
                    // meanwhile are kept.
                    val oldMap = viewModel.selectedButtonsState.value
                    val newMap = oldMap.toMutableMap().apply { put(buttonId, false) }
                    if (viewModel.selectedButtonsState.compareAndSet(oldMap, newMap)) break
                }
            }
        } ?: run {
            // Unmark button as 'in progress'
            while (true) {
                val oldMap = viewModel.selectedButtonsState.value
                val newMap = oldMap.toMutableMap().apply { put(buttonId, false) }
                if (viewModel.selectedButtonsState.compareAndSet(oldMap, newMap)) break
            }
        }
    }
}
