/*
 * Exposes the account tab's profile state and turns its UI events into actions. accountState
 * follows the signed-in user and rebuilds a sharing profile from that user's measurements grouped
 * by date. onEvent runs a settings or goal step action, emits OPEN_STEPS on actions, or raises the
 * hcIntegrateEnabled flag that the screen reads.
 */
package diet.dietai.homepage.main.tabscreenmodel

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.viewModelScope
import app.state.ScreenModel
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.data.room.repository.MeasurementRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.retry.UserAuthRepository

class AccountTabScreenModel(
    userAuthRepository: UserAuthRepository,
    private val measurementRepository: MeasurementRepository,
) : ScreenModel() {
    val entriesByDate: StateFlow<LinkedHashMap<LocalDate, MutableList<Measurement>>> =
        MutableStateFlow(LinkedHashMap<LocalDate, MutableList<Measurement>>()).asStateFlow()

    /**
     * hcIntegrateEnabled and hcIntegrateEnabledFlow expose this one flow, so a write through the
     * mutable name reaches readers of the other.
     */
    private val _hcIntegrateEnabled = MutableStateFlow(false)
    val hcIntegrateEnabled: MutableStateFlow<Boolean> = _hcIntegrateEnabled

    /** The screen reads the dialog flag under this name. */
    val hcIntegrateEnabledFlow: StateFlow<Boolean> = _hcIntegrateEnabled.asStateFlow()

    /**
     * The step branches launch in viewModelScope because running an action or emitting can
     * suspend, so onEvent returns at once; OPEN_HC_INTEGRATE just sets the flag synchronously.
     */
    fun onEvent(event: AccountTabEvents) {
        when (event) {
            AccountTabEvents.NAME_UPDATE -> {
                viewModelScope.launch {
                    OpenSettingsStepsAction(this@AccountTabScreenModel).run()
                }
            }

            AccountTabEvents.WEIGH_UPDATE -> {
                viewModelScope.launch {
                    // actions has no replay or buffer, so this emit waits for the current
                    // collectors, and the action is dropped if none are collecting.
                    actions.emit(
                        AccountTabScreenActions.OPEN_STEPS(
                            StepViewPurpose.SETTINGS,
                            StepViewEnum.WEIGHT,
                            StepViewEnum.WEIGHT,
                        ),
                    )
                }
            }

            is AccountTabEvents.GOAL_UPDATE -> {
                viewModelScope.launch {
                    OpenNewGoalStepsAction(this@AccountTabScreenModel).run()
                }
            }

            AccountTabEvents.OPEN_HC_INTEGRATE -> {
                _hcIntegrateEnabled.update { true }
            }
        }
    }

    /**
     * flatMapLatest cancels the previous user's measurement query each time the user changes, and
     * a null user yields null; the eagerly started state stays null until the first profile
     * arrives.
     */
    val accountState: StateFlow<AuthModel?> =
        userAuthRepository.userAuth
            .flatMapLatest { userAuth ->
                if (userAuth == null) {
                    flowOf(null)
                } else {
                    // The keys are sorted newest first before they are formatted, and mapKeys
                    // keeps that order; reversedMeasurementsByDate gets the repository's map as
                    // returned.
                    measurementRepository
                        .getMeasurementsByDate(15, userAuth.userId)
                        .map { measurementsByDate ->
                            CustomizeSharingProfile(
                                userAuth,
                                fetchMeasurementsByDate = measurementsByDate
                                    .toSortedMap(compareByDescending { it })
                                    .mapKeys { LocalDateUtil.formatDate(it.key) },
                                reversedMeasurementsByDate = measurementsByDate,
                                mealLogsByDate = emptyMap(),
                            )
                        }
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val actions = MutableSharedFlow<AccountTabScreenActions>()
    val actionsFlow = actions.asSharedFlow()

    /** The account tab's scroll state, kept with the model (the screen reads it under this name). */
    private val scrollState = ScrollState(0)

    /**
     * Returns the same ScrollState on every call, so the scroll position lasts as long as this
     * model exists.
     */
    fun rememberPromoCardBottomPadding(): ScrollState = scrollState
}
