/*
 * Renders the tracker tab for the day chosen in the main screen model. It combines that model's
 * profile, tracking, work-queue, nutrient and billing flows with the tracker model's per-day meal
 * cache and stored pager pages. The chosen day's meals come from the live track info when it
 * belongs to that day, and otherwise from the cache. A pager over the non-water meals exists only
 * once a page is stored for the day, and its current page is saved back. User actions either open
 * screens through the navigation model or go to the tracker model as events.
 */
package diet.dietai.homepage.main.tabs

import android.app.Activity
import android.text.format.DateFormat

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.work.WorkInfo

import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.utils.currentLocalDateTime
import diet.dietai.core.common.utils.dateTimeAt
import diet.dietai.core.ui.common.shareLoggedMeal
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.homepage.main.MainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabEvents
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import input.context

import kotlinx.parcelize.Parcelize

@Parcelize
class TrackerScreen : BaseScreen {
    @Composable
    override fun Content() {
        // Screen models below are scoped to the parent navigator, not to this tab's own, and the
        // !! throws if this screen is shown with no parent.
        val navigator = LocalNavigator.currentOrThrow.parent!!
        val scope = rememberCoroutineScope()
        // In a preview there is no hosting activity, so a bare Activity is built, and only the
        // share action uses it.
        val activity = if (LocalInspectionMode.current) {
            Activity()
        } else {
            LocalActivity.currentOrThrow
        }
        val trackerModel = navigator.getNavigatorScreenModel<TrackerTabScreenModel>()
        val model = navigator.getNavigatorScreenModel<MainScreenModel>()
        val navigationScreenModel = model.navigationScreenModel

        val profileDataState = model.profileDetail.collectAsState()
        val trackInfo = model.trackInfo.collectAsState()
        val workInfos = model.workList.collectAsState()
        val orderedNutrients = model.orderedNutrients.collectAsState()
        val isSubscribed = model.billing.isSubscribed.collectAsState()
        // Tags of running or enqueued work are flattened into one list, and work in any other
        // state contributes none.
        val workList = workInfos.value.filter {
            it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
        }.map { it.tags }.flatten()

        val logChosenDay = model.logChosenDate.collectAsState()
        val screenKey = trackerModel.screenKey
        val mealsByDay = trackerModel.mealsByDay
        // These registrations run on every recomposition, each keyed by this tab's screen key.
        navigationScreenModel.navigateToLogFood(screenKey)
        navigationScreenModel.navigateToLoggedMeal(screenKey)
        navigationScreenModel.navigateToLoggedMealList(screenKey)
        navigationScreenModel.navigateToNutrientDetail(screenKey)
        val pagerPages = trackerModel.pagerPages.collectAsState()
        // A day with no stored entry, or with a stored index below zero, gives null, and then no
        // pager state is created.
        val targetPage = pagerPages.value[logChosenDay.value]?.takeIf { it >= 0 }

        // trackInfo pairs a meal list with its day, and the list is used only for the chosen day;
        // for example, info for yesterday while today is chosen gives null.
        val cached = trackInfo.value.let { if (it.second == logChosenDay.value) it.first else null }
        // Fall back to the stored meals of the chosen day
        val loggedMeals = cached ?: mealsByDay[logChosenDay.value] ?: emptyList()
        val loggedMealsShowNotWater = loggedMeals.filter { it.text?.contains("~~water~~") != true }
        // Live results overwrite the cached list for the day, so a later visit still finds them
        // through the fallback above when trackInfo holds another day.
        if (cached != null) {
            mealsByDay[logChosenDay.value] = cached
        }

        var pagerState: PagerState? = null
        if (targetPage != null) {
            // The page count is the number of meals whose text lacks the water marker, not the
            // full list size.
            pagerState = rememberPagerState(initialPage = targetPage) { loggedMealsShowNotWater.size }
            // Every change of the pager's current page is stored for the chosen day, and that
            // stored page becomes targetPage on the next composition.
            LaunchedEffect(pagerState) {
                pagerState?.let { state ->
                    snapshotFlow { state.currentPage }.collect { page ->
                        trackerModel.setCurrentPage(logChosenDay.value, page)
                    }
                }
            }
        }
        // Restarts when the day or the pager changes and jumps to that day's stored page.
        LaunchedEffect(logChosenDay.value, pagerState) {
            targetPage?.let { page ->
                pagerState?.scrollToPage(page)
            }
        }
        // No page stored yet for freshly loaded meals: start on the last one
        if (cached != null && targetPage == null) {
            // Keyed by day and count, so going from 3 to 4 meals on the same day reruns it and
            // stores page 3. With no meals it stores -1, which the pager lookup treats as no page.
            LaunchedEffect("${logChosenDay.value}_${loggedMealsShowNotWater.size}") {
                trackerModel.setCurrentPage(logChosenDay.value, loggedMealsShowNotWater.size - 1)
            }
        }
        val scrollState = trackerModel.rememberScrollState()
        // Lets the long-lived collector below read the newest list without being restarted.
        val latestMealsShowNotWater = rememberUpdatedState(loggedMealsShowNotWater)
        // Each logged-meal event scrolls the content to the top and moves the pager to the last
        // non-water meal. The pager step is skipped while the pager is null.
        LaunchedEffect(pagerState) {
            navigationScreenModel.mealLoggedEvents.collect {
                scrollState.animateScrollTo(0)
                pagerState?.animateScrollToPage(latestMealsShowNotWater.value.lastIndex)
            }
        }

        TrackerTabContent(
            scrollState,
            orderedNutrients.value,
            { trackerModel.rememberListState(it) },
            isSubscribed.value,
            cached != null,
            DateFormat.is24HourFormat(model.contextProvider.context),
            profileDataState.value,
            workList,
            pagerState,
            loggedMeals,
            {
                // A blank id, an unknown id or a meal with incomplete data all open the
                // logged-meal screen with no params.
                val meal = if (it.isNotBlank()) {
                    loggedMealsShowNotWater.firstOrNull { meal -> meal.randomId == it }
                } else {
                    null
                }
                if (meal != null && meal.dataComplete) {
                    navigationScreenModel.openLoggedMeal(LoggedMealScreenParams(it), trackerModel.screenKey)
                } else {
                    navigationScreenModel.openLoggedMeal(null, trackerModel.screenKey)
                }
            },
            {
                // The new entry keeps the chosen day but takes the current hour and minute.
                val now = currentLocalDateTime()
                navigationScreenModel.openLogFood(
                    dateTimeAt(now.hour, now.minute, logChosenDay.value),
                    trackerModel.screenKey
                )
            },
            { trackerModel.onEvent(TrackerTabEvents.RETRY_MEAL(it)) },
            { trackerModel.onEvent(TrackerTabEvents.DELETE_MEAL(it)) },
            { navigationScreenModel.openLoggedMeal(LoggedMealScreenParams(it), trackerModel.screenKey) },
            { trackerModel.onEvent(TrackerTabEvents.UPDATE_FAV(it)) },
            { itt ->
                val meal = loggedMeals.firstOrNull { it.randomId == itt }
                // Unlike the open action above, sharing searches all meals, water entries
                // included, and does nothing for an unknown id.
                if (meal != null) {
                    shareLoggedMeal(activity, meal, profileDataState.value, isSubscribed.value) { shared ->
                        trackerModel.analytics.logMealShared("tracker", shared)
                    }
                }
            },
            {
                // Opens the meal list filtered to foods, with the remaining parameters passed as
                // false and null.
                navigationScreenModel.openLoggedMealList(
                    LoggedMealListScreenParams(FilterOptions.FOODS, false, null, null),
                    trackerModel.screenKey
                )
            },
            { model.billing.showPaywall("tracker") },
            { navigationScreenModel.openNutrientDetail(NutrientDetailScreenParams(it)) },
            { trackerModel.onEvent(TrackerTabEvents.COPY_MEAL(it)) }
        )
    }

    companion object {
        /**
         * Content's upgrade callback (it holds only the home model) in the static form ScreenNavigationAction
         * calls it by: the paywall, from the tracker.
         */
        @JvmStatic
        fun openTracker(model: MainScreenModel): Any {
            // Uses the same paywall source as the upgrade action in Content, and Unit is returned
            // as the Any result.
            model.billing.showPaywall("tracker")
            return Unit
        }
    }
}
