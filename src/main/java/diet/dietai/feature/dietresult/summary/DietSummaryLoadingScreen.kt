/*
 * A Voyager screen that shows a timed summary-loading view while background work finishes, then
 * leaves for the right result screen. It reads several flows from DietSummaryScreenModel: the diet
 * plan, the WorkManager step states, the logged-meal summaries and the profile. From these it
 * derives pending work tags, the total duration and the profile steps to reveal. A LaunchedEffect
 * loop advances elapsed time and a tick counter, then waits for data for a bounded extra time
 * before setting loadingEnded. The next recomposition sees that flag and, once only (guarded by
 * paywallShown), may open a paywall or rate dialog and replaces this screen with a logged-meal,
 * diet-result or home screen.
 */
package diet.dietai.feature.dietresult.summary

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.work.WorkInfo
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.feature.dietresult.summary.dietResultSummaryContent as ImageAllocator
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.OpenPaywallStepResultSetting
import diet.dietai.core.common.utils.RateWatchStep2Setting
import diet.dietai.core.common.utils.StepsDataSetting
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.DietResulScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.work.FoodWorkScheduler
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import app.navigation.DietResultMainScreen as DietResultScreen
import app.navigation.HomePageMainScreen
import app.navigation.LoggedMealScreen

@Parcelize
class DietSummaryLoadingScreen(
    private val stepViewPurpose: StepViewPurpose
) : BaseScreen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // LocalActivity.currentOrThrow would throw in a preview, so inspection mode gets a bare
        // Activity instead.
        val activity =
            if (LocalInspectionMode.current) Activity() else LocalActivity.currentOrThrow
        val totalTime = remember { mutableLongStateOf(10 * 1000) }
        val timeSpent = remember { mutableLongStateOf(0) }
        val timeSpentExtra = remember { mutableLongStateOf(0) }

        val summaryScreenModel = getScreenModel<DietSummaryScreenModel>()

        val dietPlan = summaryScreenModel.dietPlanState.collectAsState()
        val stepsState by summaryScreenModel.stepsState.collectAsState()
        // Tags of the work that is still queued or running
        val loadings =
            stepsState.filter { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                .map { it.tags }
                .flatten()
        // Null when the summary state is null or empty; otherwise its first entry drives the
        // progress image and the meal-screen route.
        val latestLog = summaryScreenModel.summaryState.collectAsState().value?.firstOrNull()
        val loadingEnded = remember { mutableStateOf(false) }
        val paywallShown = remember { mutableStateOf(false) }

        val dietResultScreen = rememberScreen(DietResultScreen(DietResulScreenParams(dietPlan.value)))
        val homePageMainScreen = rememberScreen(HomePageMainScreen)

        // This runs during composition, so the timer loop sees the new value on its next check and
        // runs longer. Nothing sets it back to 10 s.
        if (latestLog != null || loadings.isNotEmpty()) {
            totalTime.longValue = (15 * 1000).toLong()
        }

        // Rate dialog is shown on finish only when no paywall is configured for this step
        val showRating =
            (RateWatchStep2Setting.setting.get() == "none" || (RateWatchStep2Setting.setting.get() as String).isBlank()) &&
                    !StepViewEnum.RATING.isStepAvailable() &&
                    OpenPaywallStepResultSetting.setting.get() == 0 &&
                    stepViewPurpose == StepViewPurpose.MAIN

        // paywallShown is set before any navigation, so later recompositions cannot show the
        // paywall or navigate a second time.
        if (loadingEnded.value && !paywallShown.value) {
            paywallShown.value = true

            // Trigger paywall when data loading completes
            if (this@DietSummaryLoadingScreen.stepViewPurpose == StepViewPurpose.MAIN) {
                if ((OpenPaywallStepResultSetting.setting.get() as Int) > 0) {
                    summaryScreenModel.billingService.showPaywall("step_result")
                }
            }

            // Mark session as active
            summaryScreenModel.sessionActive = true

            // A complete log with at least one ingredient takes priority over the diet plan.
            // Otherwise the plan, if present, is used, and home is the fallback.
            if (latestLog != null && latestLog.dataComplete && latestLog.data != null && latestLog.data!!.ingredients.isNotEmpty()) {
                if (showRating) {
                    // Here the delay argument is 2000, while the user-triggered action passes 0.
                    summaryScreenModel.showRateDialog(activity, 2000)
                }

                val loggedMealScreen = rememberScreen(
                    LoggedMealScreen(
                        LoggedMealScreenParams(
                            latestLog.randomId, true
                        )
                    )
                )

                if (navigator.isEmpty) {
                    navigator.pop()
                    navigator.push(loggedMealScreen)
                } else {
                    // Replace swaps this loading screen for the destination, so going back does
                    // not return to it.
                    navigator.replace(loggedMealScreen)
                }
            } else {
                if (dietPlan.value != null) {
                    if (showRating) {
                        summaryScreenModel.showRateDialog(activity, 2000)
                    }
                    if (navigator.isEmpty) {
                        navigator.pop()
                        navigator.push(dietResultScreen)
                    } else {
                        navigator.replace(dietResultScreen)
                    }
                } else {
                    if (navigator.isEmpty) {
                        navigator.pop()
                        navigator.push(homePageMainScreen)
                    } else {
                        navigator.replace(homePageMainScreen)
                    }
                }
            }
        }

        LaunchedEffect(Unit) {
            if (this@DietSummaryLoadingScreen.stepViewPurpose == StepViewPurpose.MAIN) {
                // Sync is enqueued only for the MAIN purpose. Its running or queued work then
                // appears in stepsState and extends the loading.
                summaryScreenModel.workManager.enqueueSync()
            }
        }

        val profileState = summaryScreenModel.profileState.collectAsState()

        val tickTime = remember { mutableLongStateOf(500) }
        val ticks = remember { mutableIntStateOf(0) }
        val currentTickTime = remember { mutableLongStateOf(0) }

        val profileData = profileState.value
        val stepItems = mutableListOf<Pair<StepViewEnum, String>>()
        for (step in StepsDataSetting.setting.enumList) {
            // START, unavailable steps and steps whose summaryText is 0 are skipped. Step order
            // follows StepsDataSetting.
            if (step != StepViewEnum.START && step.isStepAvailable() && step.summaryText != 0) {
                val valueForStep = profileData.getValueForStep(step)
                if (!valueForStep.isBlank()) {
                    stepItems.add(Pair(step, valueForStep))
                }
            }
        }

        // Spread the steps over 80% of the total loading time
        if (stepItems.isNotEmpty()) {
            // The division is a Long division, done before the factor is applied. For example,
            // 10000 / 7 = 1428, times 0.8 gives 1142 ms per tick. The empty-list guard avoids
            // dividing by zero and leaves tickTime at 500.
            tickTime.longValue = (totalTime.longValue / stepItems.size * 0.8).toLong()
        }

        val timePeriodMs = 50L
        val extraTime = 15 * 1000L
        // LaunchedEffect(Unit) captures its values once. These wrappers let the loop read the
        // latest pending tags and log instead of the first ones. dietPlan needs no wrapper because
        // it is a State read through value.
        val currentLoadings by rememberUpdatedState(loadings)
        val currentLatestLog by rememberUpdatedState(latestLog)

        LaunchedEffect(Unit) {
            // The loop runs in 50 ms steps, so 10 s takes 200 passes. The bound is reread on each
            // pass, so a switch to 15 s extends a loop that is already running.
            while (timeSpent.longValue < totalTime.longValue) {
                delay(timePeriodMs)
                timeSpent.longValue = timeSpent.longValue + timePeriodMs
                currentTickTime.longValue = currentTickTime.longValue + timePeriodMs
                if (currentTickTime.longValue >= tickTime.longValue) {
                    ticks.intValue = ticks.intValue + 1
                    currentTickTime.longValue = 0
                }
            }

            while (timeSpentExtra.longValue < extraTime) {
                // Each pass waits while the plan is missing, work is pending, or the latest log is
                // known to be incomplete. A null log does not hold it back. At most 15 s (300
                // passes) is added before loading ends anyway.
                if (dietPlan.value == null || currentLoadings.isNotEmpty() || currentLatestLog?.dataComplete == false) {
                    delay(timePeriodMs)
                    timeSpentExtra.longValue = timeSpentExtra.longValue + timePeriodMs
                } else {
                    break
                }
            }
            loadingEnded.value = true
        }

        val listState = summaryScreenModel.rememberSummaryScrollState()

        // This differs from showRating only in the paywall count. It requires a count above 0, so
        // it is true exactly when a paywall opens on finish.
        val show =
            (RateWatchStep2Setting.setting.get() == "none" || (RateWatchStep2Setting.setting.get() as String).isBlank()) &&
                    !StepViewEnum.RATING.isStepAvailable() &&
                    (OpenPaywallStepResultSetting.setting.get() as Int) > 0 &&
                    stepViewPurpose == StepViewPurpose.MAIN

        ImageAllocator(
            listState,
            show,
            stepItems,
            ticks.intValue,
            tickTime.longValue,
            (timeSpent.longValue * 10000.0 / totalTime.longValue).toLong(),
            latestLog?.let {
                Pair(
                    it.randomId, it.image
                )
            },
            dietPlan.value != null && loadings.isEmpty() && !(latestLog?.dataComplete == false),
        ) {
            summaryScreenModel.showRateDialog(activity, 0L)
        }

    }

    companion object {
        /**
         * The loading view's rate action (the last lambda Content hands to ImageAllocator), in the
         * form the app's callback holder calls it: asks for the rate popup at once.
         */
        @JvmStatic
        fun navigateBack(summaryScreenModel: DietSummaryScreenModel, activity: Activity) {
            summaryScreenModel.showRateDialog(activity, 0L)
        }
    }
}
