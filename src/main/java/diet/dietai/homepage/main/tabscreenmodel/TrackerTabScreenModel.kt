package diet.dietai.homepage.main.tabscreenmodel

import android.util.Log
import androidx.camera.core.impl.utils.o_2
import app.state.ScreenModel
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
