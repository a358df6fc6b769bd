/*
 * Keeps the state for one nutrient's detail screen and writes the user's target changes back to
 * the profile. The user's logged meals, the nutrient's daily consumption and its daily target are
 * each derived from the auth or profile stream into a StateFlow that starts at once. Events from
 * the screen arrive through onEvent. One event either edits the nutrient-target map and saves a
 * copy of the profile, or replaces the consumption window. The constructor casts two repositories
 * to concrete types, so any other implementation throws ClassCastException when the model is
 * built.
 */
package diet.dietai.logfood.nutrientdetail

import android.util.Log
import androidx.camera.core.impl.utils.o_2
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.repo.DietRepository
import input.BaseInputProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.state.ScreenModel
import androidx.compose.foundation.ScrollState
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserConsumptionData
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.flow
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository

class NutrientDetailScreenModel(
    val profileRepository: ProfileModelRepository,
    dietPlanRepository: UserDietPlanRepositoryImpl,
    userAuthRepository: UserAuthRepository,
    val loggedMealRepository: LoggedMealRepository,
    val navigationService: NavigationService,
    val baseInputProvider: BaseInputProvider,
    billingService: DietRepository,
    val params: NutrientDetailScreenParams
) : ScreenModel() {

    /** Tells this model's instances apart in the log. */
    val instanceId: Int
        get() = System.identityHashCode(this)

    init {
        // Runs once per instance, so separately built models show up in the log with separate
        // identity hashes.
        Log.d("TAGGGGGGGGG", "init NutrientDetailScreenModel $instanceId ${AppUtils.randomUuid()}")
    }

    /**
     * The profile repository must be a UserProfileRepositoryImpl, or construction fails here.
     */
    val profileFlow = (profileRepository as UserProfileRepositoryImpl).profileState
    /**
     * Starts the consumption window at 7 days, and ON_CONSUMPTION_DAY replaces it.
     */
    val consumptionDay = MutableStateFlow(7)
    val consumptionDayFlow = consumptionDay.asStateFlow()
    /**
     * The user's logged meals, re-read for each signed-in user (flatMapLatest drops the previous
     * user's query).
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<List<UserLoggedMeal>> = (userAuthRepository as AuthStateHolder).userAuth.flatMapLatest {
        // The cast is unchecked because of erasure. Only an emission that is not a List fails
        // here, and wrong element types fail later, where an element is read.
        flow<Any?> { userLoggedMeals(this, it) }.map { meals -> meals as List<UserLoggedMeal> }
    }.stateIn(o_2.z(this), SharingStarted.Eagerly, emptyList())

    /**
     * The nutrient's daily consumption over the chosen window ([consumptionDay]), re-queried for
     * each profile and each window.
     */
    @Suppress("UNCHECKED_CAST")
    val consumptionData: StateFlow<List<UserConsumptionData>> = profileFlow.flatMapLatest {
        // This re-queries whenever profileFlow emits, and flatMapLatest cancels the query for the
        // previous profile.
        flow<Any?> { profileConsumption(this, it) }.map { days -> days as List<UserConsumptionData> }
    }.stateIn(o_2.z(this), SharingStarted.Eagerly, emptyList())

    /** The nutrient's daily target: the profile's stored one, else its default. */
    val targetsState =
        profileFlow.map { profile -> profile.requiredValue(params.nutrient) }
            .stateIn(o_2.z(this), SharingStarted.Eagerly, profileFlow.value.requiredValue(params.nutrient))

    /** What the nutrient detail screen reads, under its names. */
    val currentProfileState: StateFlow<ProfileDataModel>
        get() = profileFlow

    /** The screen's scroll position, kept with the model. */
    private val scrollState = ScrollState(0)

    /**
     * Returns the same ScrollState on every call, so the scroll position lasts as long as the
     * model does.
     */
    fun contentPadding(): ScrollState = scrollState

    init {
        MutableSharedFlow<Any>()
    }


    /**
     * Exactly two event types are handled. UPDATE_PROFILE saves a profile, and ON_CONSUMPTION_DAY
     * changes the window.
     */
    fun onEvent(events: NutrientDetailScreenEvents) {
        when (events) {
            is NutrientDetailScreenEvents.UPDATE_PROFILE -> {
                // Works on a copy of the map, so the profile value currently held by profileFlow
                // is never changed in place. For example, with isDefault false and a limit of 50,
                // the copy maps that nutrient to 50. With isDefault true, the nutrient's entry is
                // removed.
                val targetMap = profileFlow.value.nutrientTarget.toMutableMap().apply {
                    if (events.isDefault) {
                        remove(events.nutrientEnum)
                    } else {
                        put(events.nutrientEnum, events.limit)
                    }
                }
                // The data-class copy changes only nutrientTarget, and every other profile field
                // keeps its current value.
                val data = profileFlow.value.copy(
                    nutrientTarget = targetMap
                )
                (profileRepository as UserProfileRepositoryImpl).saveProfile(data)
            }

            is NutrientDetailScreenEvents.ON_CONSUMPTION_DAY -> {
                // StateFlow skips equal values, so choosing the day that is already set emits
                // nothing and starts no work downstream.
                consumptionDay.update { events.day }
            }
        }
    }

    /** The assisted factory: the component builds the model for the given screen params. */
    interface Factory : m4.b_2 {
        /**
         * Builds a model bound to one screen's params. Each nutrient screen therefore gets its own
         * model, with its own params.nutrient.
         */
        fun create(params: NutrientDetailScreenParams): NutrientDetailScreenModel
    }
}
