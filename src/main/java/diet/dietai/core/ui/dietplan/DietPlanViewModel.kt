/*
 * Holds the diet plan screen's state and turns UI events into background work. The state is a map
 * of busy flags keyed by button id, a day/week toggle and a selected day of the week, each exposed
 * read-only as a StateFlow. onEvent handles the replace and fill events the same way: it sets the
 * button's flag to true, launches a coroutine in a scope from appCoroutineScope.createScope(), and
 * hands this model to the matching action class through one of the private wrappers at the end.
 * The model also keeps scroll states so they outlive the composition across tab switches.
 */
package diet.dietai.core.ui.dietplan

import androidx.compose.foundation.ScrollState
import app.prefs.SyncTracker
import android.os.SystemClock

import diet.dietai.core.common.utils.TimeUtils

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.state.ScreenModel
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.EventService
import network.retry.UserAuthRepository
import diet.dietai.app.di.ScopeFactory
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel

/**
 * The repositories and services are public vals, so each action class the wrappers build from this
 * model can read them.
 */
class DietPlanViewModel(
    val profileModelRepository: ProfileModelRepository,
    val dietPlanRepository: UserDietPlanRepositoryImpl,
    val appCoroutineScope: ScopeFactory,
    val callableService: RetryableCallable,
    val userAuthRepository: UserAuthRepository,
    private val eventService: EventService,
) : ScreenModel() {

    init {
        // Created but never collected
        MutableSharedFlow<Any>()
    }

    /**
     * Every update copies the map with toMutableMap() instead of changing it in place. That way
     * each change gives a new map, and StateFlow, which compares by equality, sees it and emits.
     * Setting a flag that is already true gives an equal map, so nothing is emitted.
     */
    private val _selectedButtons =
        MutableStateFlow(mutableMapOf<String, Boolean>())
    val selectedButtons: StateFlow<MutableMap<String, Boolean>> = _selectedButtons.asStateFlow()

    private val _weeklySelected = MutableStateFlow(false)
    val weeklySelectedButtons: StateFlow<Boolean> = _weeklySelected.asStateFlow()

    /**
     * The start day is computed once, when the model is built. With a sync at 1,000,000 ms taken
     * at elapsed 5,000 ms, and elapsedRealtime now 8,000 ms, the instant is 1,003,000 ms. It is
     * then read in the system zone as a DayOfWeek. If either synced value is not positive, the
     * other branch gives the millis.
     */
    private val _daySelected =
        MutableStateFlow(
            Instant.ofEpochMilli(
                // Prefer the synced clock, advanced by the time elapsed since the sync
                if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
                    TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
                } else {
                    com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                }
            ).atZone(ZoneId.systemDefault())
                .toLocalDateTime().dayOfWeek
        )
    val daySelected: StateFlow<DayOfWeek> = _daySelected.asStateFlow()

    /**
     * Dispatches on the event's type. The two selection events only update a StateFlow. The other
     * four set the button busy at once and leave the real work to a launched coroutine, which runs
     * after onEvent returns.
     */
    fun onEvent(events: DietPlanViewModelEvents) {
        when (events) {
            is DietPlanViewModelEvents.REPLACE_DIET -> {
                val dietPlan = events.dietPlan
                val dayIndex = events.dayIndex
                val profileDataModel = events.profileDataModel
                val buttonId = events.buttonId
                // The flag is set before the launch, so the button shows as busy even before the
                // action starts running.
                _selectedButtons.update { current ->
                    current.toMutableMap().also { it[buttonId] = true }
                }
                // Each event gets a fresh scope from createScope(), and the launched job is not
                // kept, so nothing here cancels it.
                appCoroutineScope.createScope().launch {
                    DayPlanRefreshAction(profileDataModel, dayIndex, dietPlan, buttonId)
                }
            }

            is DietPlanViewModelEvents.REPLACE_MEAL -> {
                val dietPlan = events.dietPlan
                val profileDataModel = events.profileDataModel
                val mealType = events.mealTypeEnum
                val buttonId = events.buttonId
                _selectedButtons.update { current ->
                    current.toMutableMap().also { it[buttonId] = true }
                }
                // Without a plan no action is launched. The flag that was just set to true goes
                // straight back to false, so the button still ends up not busy.
                if (dietPlan != null) {
                    appCoroutineScope.createScope().launch {
                        MealUpdateLambda(
                            profileDataModel,
                            dietPlan,
                            mealType,
                            buttonId
                        )
                    }
                } else {
                    _selectedButtons.update { current ->
                        current.toMutableMap().also { it[buttonId] = false }
                    }
                }
            }

            is DietPlanViewModelEvents.DAY_SELECTION -> {
                val dayOfWeek = events.dayOfWeek
                // update with a value that ignores the old one just replaces the selected day.
                // Selecting the same day again emits nothing.
                _daySelected.update { dayOfWeek }
            }

            is DietPlanViewModelEvents.WEEK_SELECTION -> {
                val isWeeklySelected = events.isWeeklySelected
                _weeklySelected.update { isWeeklySelected }
            }

            is DietPlanViewModelEvents.FILL_WEEK -> {
                val dietPlan = events.dietPlan
                val profileDataModel = events.profileDataModel
                val buttonId = events.buttonId
                _selectedButtons.update { current ->
                    current.toMutableMap().also { it[buttonId] = true }
                }
                // FILL_WEEK and REPLACE_WEEK take the same arguments and differ only in the action
                // they launch.
                appCoroutineScope.createScope().launch {
                    WeeklyPlanRefreshAction(profileDataModel, dietPlan, buttonId)
                }
            }

            is DietPlanViewModelEvents.REPLACE_WEEK -> {
                val dietPlan = events.dietPlan
                val profileDataModel = events.profileDataModel
                val buttonId = events.buttonId
                _selectedButtons.update { current ->
                    current.toMutableMap().also { it[buttonId] = true }
                }
                appCoroutineScope.createScope().launch {
                    WeeklyPlanUpdateLambda(profileDataModel, dietPlan, buttonId)
                }
            }
        }
    }

    /** The day/week toggle under the name the diet tab reads it by. */
    val weeklySelected: StateFlow<Boolean>
        get() = weeklySelectedButtons

    /** The key the diet tab's navigation effects run under. */
    val Tag: String = "DietPlanScreen"

    /** The plan's scroll state, kept with the model across tab switches. */
    private val planScrollState = ScrollState(0)

    /**
     * Returns the same ScrollState each time, so the plan keeps its scroll position for as long as
     * the model lives.
     */
    fun scrollState(): ScrollState = planScrollState

    /** The store the diet tab keeps its day/week choice in. */
    val preferences: SyncTracker
        get() = SyncTracker

    /** The busy flags of the plan buttons, as the plan actions update them. */
    val selectedButtonsState: MutableStateFlow<MutableMap<String, Boolean>>
        get() = _selectedButtons

    /** The scroll state of each of the plan's lists, by key; it outlives the composition that shows the list. */
    private val listStates = mutableMapOf<String, LazyListState>()

    /**
     * The first call for a key creates a LazyListState at the top of the list. Later calls with
     * that key return the same instance, with its position kept.
     */
    fun rememberListState(key: String): LazyListState = listStates.getOrPut(key) { LazyListState() }

    /** The profile store under the name the weekly replacement saves through. */
    val profileRepository: ProfileModelRepository
        get() = profileModelRepository

    // Each event's work: the action built for this model, then run.

    private suspend fun DayPlanRefreshAction(
        profileDataModel: ProfileDataModel, dayIndex: Int, dietPlan: UserWeeklyPlanDataModel?, buttonId: String,
    ) = diet.dietai.core.ui.dietplan.DayPlanRefreshAction(this, profileDataModel, dayIndex, dietPlan, buttonId).run()

    /**
     * Each private wrapper builds the top-level class of the same name with this model and its
     * arguments. The two meal and week-update classes are invoked as functions; the refresh
     * classes are started with run().
     */
    private suspend fun MealUpdateLambda(
        profileDataModel: ProfileDataModel, dietPlan: UserDietPlan, mealType: MealTypeEnum, buttonId: String,
    ) = diet.dietai.core.ui.dietplan.MealUpdateLambda(this, profileDataModel, dietPlan, mealType, buttonId)()

    private suspend fun WeeklyPlanRefreshAction(
        profileDataModel: ProfileDataModel, dietPlan: UserWeeklyPlanDataModel?, buttonId: String,
    ) = diet.dietai.core.ui.dietplan.WeeklyPlanRefreshAction(this, profileDataModel, dietPlan, buttonId).run()

    private suspend fun WeeklyPlanUpdateLambda(
        profileDataModel: ProfileDataModel, dietPlan: UserWeeklyPlanDataModel?, buttonId: String,
    ) = diet.dietai.core.ui.dietplan.WeeklyPlanUpdateLambda(this, profileDataModel, dietPlan, buttonId)()
}
