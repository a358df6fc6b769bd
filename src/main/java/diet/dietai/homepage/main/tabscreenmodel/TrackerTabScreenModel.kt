package diet.dietai.homepage.main.tabscreenmodel

import android.util.Log
import androidx.camera.core.impl.utils.o_2
import app.state.ScreenModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.StateFlow
import diet.dietai.work.FoodWorkScheduler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.UserAuthRepository
import java.util.LinkedHashMap

class TrackerTabScreenModel(

    val userAuthRepository: UserAuthRepository,
    val loggedMealRepository: LoggedMealRepository,
    private val workManagerService: FoodWorkScheduler,
    val navigationService: NavigationService,
    private val eventService: EventService,

    ):
    ScreenModel() {


    init {
        Log.d("TAGGG", "TrackerTabScreenModel")
    }






    private val _state = MutableStateFlow(LinkedHashMap<String, Any>())
    val mealCounts = MutableStateFlow<Map<String, Int>>(LinkedHashMap())
    private val mealCountsMap = LinkedHashMap<String, Int>()

    /**
     * Emits a new map instead of mutating the old one, because StateFlow compares by equals. For
     * example, setting "lunch" to 2 when it is already 2 emits nothing. The read, copy and emit
     * are not atomic.
     */
    suspend fun setMealCount(mealType: String, count: Int) {

        val currentMap = mealCounts.value.toMutableMap() // Create a new mutable map from the current value
        currentMap[mealType] = count // Update the map with the specific meal type and count
        mealCounts.emit(currentMap) // Emit the new map
    }

    private val _uiEvent = MutableSharedFlow<TrackerUiEvents>()

    /** The key the tracker's navigation effects run under. */
    val screenKey: String = "TrackerTab"

    /** Each day's meals as last shown, so a day switch shows them at once. */
    val mealsByDay: LinkedHashMap<String, List<UserLoggedMeal>> = LinkedHashMap()

    /** The meal pager's page per day (see [setMealCount]). */
    val pagerPages: StateFlow<Map<String, Int>>
        get() = mealCounts

    suspend fun setCurrentPage(day: String, page: Int) = setMealCount(day, page)

    /** The tracker's scroll and list states, kept with the model across tab switches. */
    private val scrollState = ScrollState(0)
    private val listStates = LinkedHashMap<String, LazyListState>()

    fun rememberScrollState(): ScrollState = scrollState

    fun rememberListState(key: String): LazyListState = listStates.getOrPut(key) { LazyListState() }

    /** The analytics service the share action reports to. */
    val analytics: EventService
        get() = eventService

    /**
     * RETRY_MEAL enqueues work on the caller's thread. The other events launch a coroutine and
     * return before that coroutine finishes.
     */
    fun onEvent(events: TrackerTabEvents) {


        when (events) {


            is TrackerTabEvents.RETRY_MEAL -> {

                val userId = userAuthRepository.userAuth.value.userId

                    workManagerService.enqueueLoggedFoodProvider(userId, events.randomId)
            }


            is TrackerTabEvents.DELETE_MEAL -> {
                o_2.z(this).launch { DeleteMealAction(this@TrackerTabScreenModel, events).invoke() }


            }
            is TrackerTabEvents.UPDATE_FAV -> {
                o_2.z(this).launch { UpdateFavAction(this@TrackerTabScreenModel, events).invoke() }
            }

            is TrackerTabEvents.COPY_MEAL -> {
                o_2.z(this).launch { CopyMealAction(this@TrackerTabScreenModel, events).invoke() }
            }

        }
    }


}
