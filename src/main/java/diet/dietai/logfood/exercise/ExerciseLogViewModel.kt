/*
 * Keeps the state of the exercise logging screen: the selected date, the exercise items with their
 * selection, intensity, minutes and calories, the catalog of built-in and user-created exercises,
 * and the profile for the selected date. The UI sends ExerciseLogScreenEvents to onEvent. onEvent
 * either rewrites these state flows directly or launches a coroutine that parses text, saves a
 * custom exercise or persists logs. On SAVE_LOGS the selected items become UserLoggedExerciseModel
 * records: the log passed in the screen params is updated or marked deleted, and each other
 * selected item becomes a new record.
 */
package diet.dietai.logfood.exercise

import android.os.SystemClock
import androidx.camera.core.impl.utils.o_2
import app.state.ScreenModel
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.IdGenerator
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.UserLoggedExerciseModel
import input.BaseInputProvider
import java.time.LocalDateTime
import java.time.ZoneId
import androidx.compose.foundation.lazy.LazyListState
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository

class ExerciseLogViewModel(
    val userAuthRepository: UserAuthRepository,
    val profileRepository: ProfileModelRepository,
    navigationService: NavigationService,
    val baseInputProvider: BaseInputProvider,
    val screenState: ExerciseLogScreenState,
    val callableService: RetryableCallable,
    val logExerciseRepository: LoggedExerciseRepositoryImp,
    val customExerciseRepository: CustomExerciseRepository,
) : ScreenModel() {

    // Falls back to the server-synced clock when it is available, otherwise to the device clock
    private val initialDate =
        screenState.params.log?.date
            ?: screenState.params.date
            ?: if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                // Adds the monotonic time elapsed since the server sync to the synced server time.
                // For example, server 1_000_000, sync at elapsed 500 and elapsed now 2_500 give
                // 1_002_000, so changes to the device wall clock don't shift it.
                TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
            } else {
                a_2.c(LocalDateTime.now())
            }

    /**
     * Epoch millis of the day being logged. UPDATE_DATE replaces it, SAVE_LOGS stamps every record
     * with it, and dateProfile reloads whenever it changes.
     */
    private val selectedDateMillis = MutableStateFlow(initialDate)
    val selectedDateMillisFlow = selectedDateMillis.asStateFlow()

    /**
     * Only entries whose selected flag is true are saved. UPDATE_SELECTED and UPDATE_UNIT replace
     * entries with new ExerciseItemData instead of mutating them.
     */
    val selectedExercises = MutableStateFlow(listOf<ExerciseItemData>())
    val selectedExercisesFlow = selectedExercises.asStateFlow()

    /**
     * Requires userAuthRepository to be an AuthStateHolder, or the cast throws at construction.
     * flatMapLatest drops the previous user's custom-exercise query when the user changes. Eager
     * start means collection begins at construction, and the initial value holds the built-ins
     * alone.
     */
    val exerciseList: StateFlow<List<ExerciseModel>> =
        (userAuthRepository as AuthStateHolder).userAuth.flatMapLatest { userAuth ->
            customExerciseRepository.getAllByUserId(userAuth.userId).map { customList ->
                buildList<ExerciseModel> {
                    // Built-ins come first, so custom exercises always follow them in the list.
                    addAll(ExerciseModel.ExerciseEnums.instances)
                    addAll(customList)
                }
            }
        }.transform<List<ExerciseModel>, List<ExerciseModel>> { ExerciseListFlowCollector(this as FlowCollector<Any?>, this@ExerciseLogViewModel).emit(it) }.stateIn(
            scope = o_2.z(this),
            started = SharingStarted.Eagerly,
            initialValue = ExerciseModel.ExerciseEnums.instances
        )

    /**
     * For each date, profileForEpochMillis emits into the flow and filterIsInstance drops anything
     * that isn't a ProfileDataModel, so such a result keeps the previous profile. A newer date
     * cancels the older lookup. The initial value requires profileRepository to be a
     * UserProfileRepositoryImpl.
     */
    val dateProfile =
        selectedDateMillisFlow.flatMapLatest { date ->
            flow<Any?> { profileForEpochMillis(this, date) }.filterIsInstance<ProfileDataModel>()
        }.stateIn(
            scope = o_2.z(this),
            started = SharingStarted.Eagerly,
            initialValue = (profileRepository as UserProfileRepositoryImpl).profileState.value
        )

    /**
     * There is no replay or buffer, so events emitted while nothing collects are dropped.
     */
    val eventFlow = MutableSharedFlow<ExerciseLogScreenModelActions>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()

    /**
     * Set by SHOW_NEW_EXERCISE and cleared by DISMISS_NEW_EXERCISE. It is also exposed as
     * editingModeFlow.
     */
    private val showNewExerciseDialog = MutableStateFlow(false)
    val showNewExerciseDialogFlow = showNewExerciseDialog.asStateFlow()

    /**
     * Both dialog events reset this flag to false.
     */
    val newExerciseDialogVisible = MutableStateFlow(false)
    val newExerciseDialogVisibleFlow = newExerciseDialogVisible.asStateFlow()

    /**
     * Draft of the custom exercise being created. Both dialog events clear it, so each opening
     * starts empty.
     */
    private val editingExercise = MutableStateFlow<ExerciseModel.CustomExerciseModel?>(null)
    val editingExerciseFlow = editingExercise.asStateFlow()

    /** What the exercise log screen reads, under its names. */
    val exerciseItems: StateFlow<List<ExerciseItemData>>
        get() = selectedExercisesFlow
    val editingModeFlow: StateFlow<Boolean>
        get() = showNewExerciseDialogFlow
    val contextProvider: BaseInputProvider
        get() = baseInputProvider
    val profileModelRepository: ProfileModelRepository
        get() = profileRepository

    /** The exercise list's scroll position, kept with the model. */
    private val listState = LazyListState()

    /**
     * Returns the same instance on every call, so the scroll position lasts as long as this model
     * does.
     */
    fun rememberListState(): LazyListState = listState

    /** The draft exercise under the name the text parse writes it by. */
    val _editingExercise: MutableStateFlow<ExerciseModel.CustomExerciseModel?>
        get() = editingExercise

    /**
     * Synchronous branches update state on the caller's thread. Parsing, saving a custom exercise
     * and persisting logs run in coroutines launched in the scope from o_2.z.
     */
    fun onEvent(event: ExerciseLogScreenEvents) {
        when (event) {
            // Closes everything and discards the draft.
            ExerciseLogScreenEvents.DISMISS_NEW_EXERCISE -> {
                newExerciseDialogVisible.update { false }
                editingExercise.update { null }
                showNewExerciseDialog.update { false }
            }

            ExerciseLogScreenEvents.SHOW_NEW_EXERCISE -> {
                newExerciseDialogVisible.update { false }
                editingExercise.update { null }
                // Opens the dialog after clearing any old draft.
                showNewExerciseDialog.update { true }
            }

            is ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT -> {
                o_2.z(this).launch {
                    ParseTextExerciseCoroutine(this@ExerciseLogViewModel, event)()
                }
            }

            is ExerciseLogScreenEvents.SAVE_NEW_EXERCISE -> {
                o_2.z(this).launch {
                    SaveNewExerciseCoroutine(this@ExerciseLogViewModel, event)()
                }
            }

            is ExerciseLogScreenEvents.UPDATE_SELECTED -> {
                // Toggles every entry whose exercise equals event.selected and leaves the others
                // alone. For example, [A off, B on] with A becomes [A on, B on].
                val updated = selectedExercises.value.map {
                    val selected =
                        if (event.selected == it.exercise) !it.selected else it.selected
                    ExerciseItemData(
                        exercise = it.exercise,
                        type = it.type,
                        minute = it.minute,
                        calorie = it.calorie,
                        selected = selected
                    )
                }
                selectedExercises.update { updated }
            }

            is ExerciseLogScreenEvents.UPDATE_UNIT -> {
                // Applies the dialog values to the entry with the same id and keeps its selected
                // flag. For example, id "run", 30 minutes and 250.0 calories give that entry
                // exactly those values.
                selectedExercises.update { current ->
                    val updated = current.map {
                        val selected =
                            if (event.unit.id == it.exercise.id) ExerciseItemData(
                                exercise = it.exercise,
                                type = event.unit.levelEnums,
                                minute = event.unit.minutes,
                                calorie = event.unit.calorie,
                                selected = it.selected
                            ) else it

                        selected
                    }
                    updated
                }
            }

            ExerciseLogScreenEvents.SAVE_LOGS -> {
                val items: MutableList<UserLoggedExerciseModel> = mutableListOf()

                // Unselected items are neither saved nor deleted, except for the edited log
                // handled below.
                val selected = selectedExercises.value.filter { it.selected }
                val log = screenState.params.log

                // Editing an existing log: it is updated if its exercise is still selected.
                if (log != null) {
                    val selectedItem = selected.find {
                        it.exercise.id == log.exerciseId
                    }
                    if (selectedItem != null) {
                        // copy keeps the log's own id and user while taking the new date, level
                        // and minutes. The calorie Double is narrowed to Float.
                        items.add(
                            log.copy(
                                date = selectedDateMillis.value,
                                exerciseLevel = selectedItem.type,
                                minutes = selectedItem.minute,
                                calorie = selectedItem.calorie.toFloat(),
                                updateTime = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                    TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                } else {
                                    a_2.c(LocalDateTime.now())
                                }
                            )
                        )
                    } else {
                        // The edited exercise was deselected, so its log is marked as deleted
                        items.add(
                            log.copy(
                                isDeleted = true,
                                updateTime = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                    TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                } else {
                                    a_2.c(LocalDateTime.now())
                                }
                            )
                        )
                    }
                }

                // Skips the edited log's exercise so it isn't logged twice. With no edited log,
                // each item whose id is non-null passes. For example, two selected items with one
                // of them edited give one updated record and one new record.
                items.addAll(
                    selected.filter {
                        it.exercise.id != screenState.params.log?.exerciseId
                    }.map {

                        // Each new record gets a fresh id from IdGenerator and the current user's
                        // id, and is never deleted.
                        UserLoggedExerciseModel(
                            randomId = IdGenerator.generate(),
                            userId = (userAuthRepository as AuthStateHolder).userAuth.value.userId,
                            date = selectedDateMillis.value,
                            exerciseId = it.exercise.id,
                            exerciseLevel = it.type,
                            minutes = it.minute,
                            calorie = it.calorie.toFloat(),
                            isDeleted = false,
                            hcAppId = null
                        )
                    }
                )

                // The list is built before launching, so later state changes don't alter what is
                // persisted.
                o_2.z(this).launch {
                    PersistLoggedExercisesCoroutine(items, this@ExerciseLogViewModel)()
                }
            }

            is ExerciseLogScreenEvents.UPDATE_DATE -> {
                selectedDateMillis.update {
                    // Reads the local date-time in the device's default zone. Midnight in a UTC+2
                    // zone becomes the millis of 22:00 UTC on the previous day.
                    event.date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
            }
        }
    }
}
