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

    init {
        Log.d("TAGGGGGGGGG", "init NutrientDetailScreenModel $instanceId ${AppUtils.randomUuid()}")
    }

    /**
     * The constructor requires profileRepository to be a UserProfileRepositoryImpl. Any other
     * implementation fails here with ClassCastException.
     */
    val profileFlow = (profileRepository as UserProfileRepositoryImpl).profileState
    /**
     * The consumption window starts at 7 days until an ON_CONSUMPTION_DAY event changes it.
     */
    val consumptionDay = MutableStateFlow(7)
    val consumptionDayFlow = consumptionDay.asStateFlow()
    /**
     * flatMapLatest drops the previous combine whenever the auth state changes. Any state other
     * than Login yields an empty list.
     */
    val uiState: StateFlow<List<NutrientDetailModel>> = (userAuthRepository as AuthStateHolder).userAuth.flatMapLatest {
        when (it) {
            is UserAuthState.Login -> {
                combine(
                    loggedMealRepository.dailyWiseGroupedPlans,
                    profileFlow,
                    consumptionDayFlow
                ) { planMap, profile, days ->
                    planMap.filterKeys {
                        // Dates after today are dropped first. take(days) then keeps the first
                        // days entries in the map's own iteration order.
                        it <= java.time.LocalDate.now()
                    }.entries.take(days).mapNotNull { (date, plans) ->
                        if (date == null) {
                            null
                        } else {
                            NutrientHelper.getIntakeDetailForLocalDate(date, plans)
                        }
                    }.aggregateDailyNutrientIntake()
                }
            }

            else -> flowOf(emptyList())
        }
    }.stateIn(o_2.z(this), SharingStarted.Eagerly, emptyList())
    /**
     * A nutrient with no entry in the profile falls back to its default for the current target
     * date. The value is recomputed when the profile or the target date changes.
     */
    val targetsState =
        profileFlow.flatMapLatest { profile ->
            loggedMealRepository.targetLocalDate.map { date ->
                profile.nutrientTarget.getOrElse(
                    params.nutrientEnum,
                    {
                        NutrientHelper.getDefaultValueForNutrient(
                            params.nutrientEnum,
                            date
                        )
                    }
                )
            }
        }.stateIn(o_2.z(this), SharingStarted.Eagerly, emptyList())

    init {
        MutableSharedFlow<Any>()
    }


    fun onEvent(events: NutrientDetailScreenEvents) {
        when (events) {
            is NutrientDetailScreenEvents.UPDATE_PROFILE -> {
                // A default limit removes the override, so targetsState falls back to the default
                // value. Any other limit is stored for the nutrient.
                val targetMap = profileFlow.value.nutrientTarget.toMutableMap().apply {
                    if (events.isDefault()) {
                        remove(events.nutrientEnum)
                    } else {
                        put(events.nutrientEnum, events.limit)
                    }
                }
                // copy keeps every other profile field as it is in the current value.
                val data = profileFlow.value.copy(
                    nutrientTarget = targetMap
                )
                (profileRepository as UserProfileRepositoryImpl).saveProfile(data)
            }

            is NutrientDetailScreenEvents.ON_CONSUMPTION_DAY -> {
                // Changing the day count re-runs the combine, so uiState is recomputed.
                consumptionDay.update { events.day }
            }
        }
    }

    /** The assisted factory: the component builds the model for the given screen params. */
    interface Factory : m4.b_2 {
        fun create(params: NutrientDetailScreenParams): NutrientDetailScreenModel
    }
}
