/*
 * Regenerates one day of a weekly diet plan through the view model's callable service and saves
 * the result. run() awaits the new day, then launches a coroutine that saves either a new weekly
 * plan holding only that day or a copy of the existing plan with that day replaced. It then points
 * the profile's active plan at the saved plan where needed and finally clears this button's flag
 * in the shared selectedButtonsState map. If the service returns null, only the flag is cleared.
 */
package diet.dietai.core.ui.dietplan

import androidx.camera.core.impl.utils.o_2
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.launch

/**
 * A null dietPlan means there is no weekly plan yet, so a new one is built around the returned
 * day; buttonId is the key set to false in selectedButtonsState when the work ends.
 */
class DayPlanRefreshAction(
    private val viewModel: DietPlanViewModel,
    private val profileState: ProfileDataModel,
    private val dayIndex: Int,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val buttonId: String
) {
    /**
     * Returns once the service call finishes; the saves run later in the launched coroutine, so
     * they may not be done when run() returns.
     */
    suspend fun run() {
        // Refresh selected day plan
        // dayIndex counts from 0 (Monday); the callable takes the day counted from 1 and sends it less one.
        val dayPlan = viewModel.callableService.replaceDietPlan(profileState, dayIndex + 1, dietPlan)
        dayPlan?.let { dPlan: DietPlan ->
            o_2.z(viewModel).launch {
                if (dietPlan == null) {
                    // Only the week day whose value equals dayIndex + 1 gets the new plan, e.g.
                    // dayIndex 2 fills the day with value 3, and every other slot is null.
                    val newWeekPlan = UserWeeklyPlanDataModel(
                        userId = profileState.userId,
                        randomId = AppUtils.randomUuid(),
                        name = "",
                        plans = DayOfWeekOptions.weekDays.map { day ->
                            if (day.value - 1 == dayIndex) {
                                UserDietPlan(
                                    userId = profileState.userId,
                                    randomId = AppUtils.randomUuid(),
                                    dietPlan = dPlan,
                                    false,
                                )
                            } else {
                                null
                            }
                        },
                        false,
                    )
                    // The plan is saved before the profile is pointed at it.
                    viewModel.dietPlanRepository.saveWeeklyPlan(newWeekPlan)
                    // The profile copy takes userId from the current auth state, not from
                    // profileState.
                    val userId = viewModel.userAuthRepository.userAuth.value.userId
                    val activePlanId = "weekly:" + newWeekPlan.randomId
                    // The NTP time at sync plus the time elapsed since then, e.g. ntpTimeMillis
                    // 1,000,000, syncedElapsedMillis 5,000 and elapsedRealtime 8,000 give
                    // 1,003,000; if either stored value is not positive, a_2.c of the local
                    // date-time is used instead.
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
                } else {
                    val updatedAt = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        TimeUtils.ntpTimeMillis + (android.os.SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                    } else {
                        a_2.c(java.time.LocalDateTime.now())
                    }
                    // Only the slot at dayIndex is replaced, with a fresh randomId; other slots,
                    // null or not, are kept, and if dayIndex is not an index of plans nothing
                    // changes.
                    val existingWeekPlan = dietPlan.copy(
                        plans = dietPlan.plans.mapIndexed { index, userDietPlan ->
                            if (dayIndex == index) {
                                UserDietPlan(
                                    userId = profileState.userId,
                                    randomId = AppUtils.randomUuid(),
                                    dietPlan = dPlan,
                                    false,
                                )
                            } else {
                                userDietPlan
                            }
                        },
                        updatedAt = updatedAt
                    )
                    viewModel.dietPlanRepository.saveWeeklyPlan(existingWeekPlan)

                    // Verify profile is up to date
                    if (profileState.activePlan != "weekly:" + existingWeekPlan.randomId) {
                        val userId = viewModel.userAuthRepository.userAuth.value.userId
                        val activePlanId = "weekly:" + existingWeekPlan.randomId
                        // Computed again here, so the profile's timestamp can be slightly later
                        // than the plan's.
                        val updatedAt2 = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                            TimeUtils.ntpTimeMillis + (android.os.SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                        } else {
                            a_2.c(java.time.LocalDateTime.now())
                        }
                        val updatedProfile = profileState.copy(
                            userId = userId,
                            activePlan = activePlanId,
                            updatedAt = updatedAt2
                        )
                        viewModel.profileModelRepository.saveProfile(updatedProfile)
                    }
                }

                // Unmark button as 'in progress'
                while (true) {
                    // Copies the map with this button set to false and writes it only if no other
                    // writer replaced the map meanwhile; otherwise it rereads and retries, so
                    // concurrent changes to other keys survive.
                    val oldMap = viewModel.selectedButtonsState.value
                    val newMap = oldMap.toMutableMap().apply { put(buttonId, false) }
                    if (viewModel.selectedButtonsState.compareAndSet(oldMap, newMap)) break
                }
            }
        } ?: run {
            // Unmark button as 'in progress'
            while (true) {
                // The null path clears the flag at once, without launching a coroutine.
                val oldMap = viewModel.selectedButtonsState.value
                val newMap = oldMap.toMutableMap().apply { put(buttonId, false) }
                if (viewModel.selectedButtonsState.compareAndSet(oldMap, newMap)) break
            }
        }
    }
}
