/*
 * Runs a step-by-step profile questionnaire. Each screen event edits a draft profile held in
 * uiStateFlow, and a separate committed copy sits in profileStateFlow. advanceStep copies the
 * draft into the committed copy and picks the next step, and PREVIOUS_STEP restores the committed
 * copy into the draft and picks the previous one. Both walks skip steps that do not apply:
 * weight-target steps under the IMPROVED goal, notifications once ready, the second extra-text
 * step, and meal-log steps the user cannot use. Every move logs a close for the old step, with the
 * time since lastElapsedTime, and an open for the new one. The properties near the end give the
 * screen other names for the same flows and calls.
 */
package diet.dietai.feature.steps.main

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import diet.dietai.app.di.ElapsedTimeClock
import diet.dietai.app.di.NotificationHelper
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserAuthType
import diet.dietai.domain.repo.DietRepository
import diet.dietai.feature.steps.main.StepsScreenEvent.*
import diet.dietai.work.FoodWorkScheduler
import diet.dietai.auth.CredentialSignIn
import input.BaseInputProvider
import app.prefs.SyncTracker
import app.state.ScreenModel
import app.state.viewModelScope
import network.retry.EventService
import network.retry.FirebaseAuthProvider
import network.retry.ImageHandlerService
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository
import network.retry.RetryableCallable
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.SharingStarted

/**
 * Several dependencies are internal so that helpers built with this model as an argument, such as
 * the profile collector and the meal-save and finish lambdas, can read them; state seeds both
 * profile flows and supplies purpose and endStep.
 */
class StepsScreenModel(
    private val profileRepository: ProfileModelRepository,
    credentialSignIn: CredentialSignIn,
    firebaseAuthProvider: FirebaseAuthProvider,
    internal val loggedMealRepository: LoggedMealRepository,
    internal val imageHandlerService: ImageHandlerService,
    internal val userAuthRepository: UserAuthRepository,
    private val state: StepsUIState,
    callableService: RetryableCallable,
    private val eventService: EventService,
    internal val workManagerService: FoodWorkScheduler,
    private val notificationService: NotificationHelper,
    private val foregroundDurationService: ElapsedTimeClock,
    private val baseInputProvider: BaseInputProvider,
    private val billingService: DietRepository,
    internal val hcSyncService: HealthConnectSyncer,
    private val appCoroutineScope: ScopeFactory,
    private val rateManagerService: ReviewPromptManager
) : ScreenModel() {

    /**
     * The draft profile comes from state, or from the repository's current profile when state has
     * none. extraTextChoice starts at YES only when that profile's extraText is neither null nor
     * blank, so "  " gives NONE.
     */
    internal val uiStateFlow = MutableStateFlow(
        state.copy(
            profileDataModel = state.profileDataModel ?: profileRepository.profileState.value,
            extraTextChoice = (state.profileDataModel ?: profileRepository.profileState.value).extraText
                .takeIf { !it.isNullOrBlank() }
                ?.let { StepExtraDetail.YES } ?: StepExtraDetail.NONE
        )
    )
    val uiStateReadOnly: StateFlow<StepsUIState> = uiStateFlow.asStateFlow()
    /**
     * The committed profile starts from the same source as the draft. It takes the whole draft on
     * each advanceStep, so draft edits made on a step that is then left backwards are replaced and
     * lost.
     */
    internal val profileStateFlow = MutableStateFlow(state.profileDataModel ?: profileRepository.profileState.value)
    val profileReadOnly: StateFlow<ProfileDataModel> = profileStateFlow.asStateFlow()
    /**
     * A plain MutableSharedFlow keeps no replay, so a step action emitted while nothing collects
     * is not delivered later.
     */
    internal val stepEvents = MutableSharedFlow<StepActions>()
    val stepEventsReadOnly: SharedFlow<StepActions> = stepEvents.asSharedFlow()
    /**
     * A copy of the repository profile at construction; combinedProfile's collector works from it.
     */
    val lastProfile: MutableStateFlow<ProfileDataModel> =
        MutableStateFlow(profileRepository.profileState.value.copy())
    /**
     * Each repository emission is handed to StepsFlatMapLatestCollector (the profile follows the
     * signed-in user and day), which then re-emits lastProfile. Eager sharing starts it at
     * construction.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val combinedProfile =
        profileRepository.profileState.transformLatest { StepsFlatMapLatestCollector(this@StepsScreenModel).collect(this, it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, profileRepository.profileState.value.copy())
    /**
     * Set by advanceStep when the target weight contradicts the goal, and cleared only by
     * DISMISS_MISMATCH_POPUP; the step does not move while it is raised.
     */
    private val showMismatchPopup = MutableStateFlow(false)
    val showMismatchPopupReadOnly: StateFlow<Boolean> = showMismatchPopup.asStateFlow()
    /**
     * Set and cleared only through HC_DIALOG_EVENT.
     */
    private val showHcDialog = MutableStateFlow(false)

    val showHcDialogReadOnly: StateFlow<Boolean> = showHcDialog.asStateFlow()

    /**
     * The four meal-log inputs are cleared together when the user goes back from LOG_CORE.
     */
    private val logBitmap = MutableStateFlow<Bitmap?>(null)
    val logBitmapReadOnly: StateFlow<Bitmap?> = logBitmap.asStateFlow()

    /**
     * Exposed both as barcode and barcodeState.
     */
    private val logUri = MutableStateFlow<String?>(null)

    private val logDescription = MutableStateFlow<String?>(null)
    val logDescriptionReadOnly: StateFlow<String?> = logDescription.asStateFlow()

    private val logPath = MutableStateFlow<String?>(null)
    val logPathReadOnly: StateFlow<String?> = logPath.asStateFlow()

    /**
     * advanceStep sets this to true when it enters LOG_CORE with the GALLERY log choice.
     */
    private val galleryRequested = MutableStateFlow(false)
    val galleryRequestedReadOnly: StateFlow<Boolean> = galleryRequested.asStateFlow()

    /**
     * Changed only through setCameraRequested and its alias setCameraVisible.
     */
    private val cameraRequested = MutableStateFlow(false)
    val cameraRequestedReadOnly: StateFlow<Boolean> = cameraRequested.asStateFlow()

    /**
     * Internal so the helpers given this model can write it; the screen reads it as isLoading.
     */
    internal val dataLoaded = MutableStateFlow(false)
    val dataLoadedReadOnly: StateFlow<Boolean> = dataLoaded.asStateFlow()
    /**
     * True after a backward move and false after a forward one; the screen reads it as
     * isNavigatingBack.
     */
    private val stepTransitioning = MutableStateFlow(false)
    val stepTransitioningReadOnly: StateFlow<Boolean> = stepTransitioning.asStateFlow()

    /**
     * Baseline for step durations. Each logged close measures from it and then moves it to the
     * current time, so no interval is counted twice.
     */
    private var lastElapsedTime: Long = 0L
    /**
     * Cleared on UPDATE_COMPLETED, after which onStopTracking logs nothing.
     */
    private var trackingEnabled = true
    /**
     * Once true, isNotificationReady returns true on every Android version.
     */
    var notificationChannelsCreated = false
    var channelsCreated2 = false

    init {
        // Takes the baseline first so that the first logged close measures from the moment this
        // opening step is logged.
        lastElapsedTime = foregroundDurationService.elapsedMillis()
        trackingEnabled = true

        eventService.logStepOpen(
            uiStateFlow.value.currentStep.value,
            state.purpose
        )
    }

    /**
     * Most events change only the draft through updateProfile, which does nothing while the draft
     * profile is null. UPDATE_GOAL_PROFILE, UPDATE_METRIC and UPDATE_COMPLETED also write the
     * committed profile.
     */
    fun onScreenEvent(event: StepsScreenEvent) {

        when (event) {
            is UPDATE_WEIGHT -> {
                // Beyond the weight itself, this may reset the target start date and start weight;
                // see updateCurrentWeight.
                updateCurrentWeight(event.weightKg)
            }

            is UPDATE_GOAL_PROFILE -> {
                // Writes the goal to both the draft and the committed profile, so advanceStep at
                // GOAL then sees no change and keeps the target fields.
                updateGoal(event.goal, true)
            }

            is UPDATE_GOAL -> {
                // Writes the goal to the draft only. advanceStep at GOAL compares it with the
                // committed goal and resets the target and event fields when they differ.
                updateGoal(event.goal, false)
            }

            is UPDATE_TARGET_WEIGHT -> updateTargetWeight(event.weightKg)
            is UPDATE_GENDER -> updateProfile { it.copy(gender = event.gender) }
            is UPDATE_HEIGHT -> updateProfile {
                // In LBFT the height is cut to whole inches and turned back to centimetres plus
                // 0.01. For example, 180 cm becomes 70.87 in, then 70 in, then 177.8 + 0.01 =
                // 177.81. Otherwise the fraction is dropped, so 180.7 becomes 180.0.
                it.copy(heightCm = if (it.metricSystem == MetricSystem.LBFT)
                    (event.heightCm / 2.54f).toInt() * 2.54f + 0.01f else event.heightCm.toInt().toFloat()
                )
            }
            is UPDATE_AGE -> updateProfile { it.copy(age = event.age) }
            is UPDATE_EVENT -> updateEvent(event.event)
            is UPDATE_EVENT_DATE -> updateEventDate(event.eventDate)
            is UPDATE_SPEED_DATE -> updateProfile { it.copy(weightSpeed = event.speed) }
            is UPDATE_RESTRICTION -> updateProfile { it.copy(restriction = event.restriction) }

            is UPDATE_DIET_PREFER -> updateProfile { it.copy(dietPrefer = event.dietPrefer) }
            is UPDATE_HEALTH_CONDITION -> updateProfile { it.copy(healthCondition = event.healthCondition) }
            is UPDATE_NAME -> updateProfile { it.copy(name = event.name.trim()) }
            // From here on, onStopTracking logs nothing, so the close logged here with completed =
            // true is the last for this model.
            UPDATE_COMPLETED -> {
                trackingEnabled = false
                val timeMs = foregroundDurationService.elapsedMillis()
                val duration = timeMs - lastElapsedTime
                eventService.logStepClose(
                    uiStateFlow.value.currentStep.value,
                    state.purpose,
                    duration,
                    true
                )
                lastElapsedTime = timeMs
                // Marks the draft as completed only for what the screen shows; the repository
                // saves the committed copy.
                updateProfile { it.copy(stepsCompleted = true) }
                // The saved profile is the committed one, so draft edits not yet carried over by
                // advanceStep are not in it.
                profileStateFlow.value.copy(stepsCompleted = true).let {
                    profileStateFlow.update { _ -> it }
                    profileRepository.saveProfile(it)
                }
            }

            is UPDATE_EXTRA_CHOICE -> {
                // YES makes advanceStep and PREVIOUS_STEP stop on EXTRA_SECOND; NONE makes them
                // skip it.
                uiStateFlow.update { it.copy(extraTextChoice = event.choice) }
            }

            is HC_DIALOG_EVENT -> showHcDialog.update { event.show }

            is UPDATE_EXTRA_TEXT -> updateProfile { it.copy(extraText = event.text) }
            is UPDATE_LOG_CHOICE -> uiStateFlow.update { it.copy(logChoice = event.choice) }
            is UPDATE_METRIC -> {
                // Written to both profiles so the unit choice survives PREVIOUS_STEP, which
                // replaces the draft with the committed copy.
                updateProfile { it.copy(metricSystem = event.metric) }
                profileStateFlow.update { it.copy(metricSystem = event.metric) }
            }

            is UPDATE_SMART_REMINDERS -> uiStateFlow.update {
                // Only enabled reminders are kept; the inner it is the reminder, not the state. A
                // null draft stays null.
                it.copy(profileDataModel = it.profileDataModel?.copy(reminders = event.data.filter { it.isEnabled }))
            }

            is UPDATE_OTHER_APP_USAGE -> uiStateFlow.update {
                it.copy(profileDataModel = it.profileDataModel?.copy(otherApp = event.usage))
            }

            // Only hides the popup; the step stays where advanceStep left it.
            DISMISS_MISMATCH_POPUP -> showMismatchPopup.update { false }
            is NOTIFICATION_CREATE -> {
                // Set before the stored-flag check, so isNotificationReady treats notifications as
                // ready even when the channels were created on an earlier run.
                notificationChannelsCreated = true
                val activity = event.context
                // Channels are created at most once per stored preference: every entry of
                // NotificationChannelEnum is registered, and only then is the flag written.
                if (!SyncTracker.repo.getBoolean("__setNotChannelCreateCheckk", false)) {
                    NotificationChannelEnum.entries.forEach {
                        val notificationManager =
                            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val channelObject = it.createChannelObject(activity)
                        notificationManager.createNotificationChannel(channelObject)
                    }
                    SyncTracker.repo.putBoolean("__setNotChannelCreateCheckk", true)
                }
            }

            is UPDATE_HOLDING -> {
                // Writes the holding reason into the draft only.
                updateHoldingReason(event.goal)
            }

            is UPDATE_ADD_BACK -> updateAddBack(event.value)

            is UPDATE_RESTRICTION_FREE_TEXT -> {
                // The map is copied before the entry is replaced, so the profile is changed only
                // through copy. A null draft leaves the state unchanged.
                uiStateFlow.update { current ->
                    val base = current.profileDataModel ?: return@update current
                    val mutable = base.restrictionFreeText.toMutableMap()
                    mutable[event.restriction] = event.text
                    current.copy(
                        profileDataModel = base.copy(
                            restrictionFreeText = mutable
                        )
                    )
                }
            }

            is UPDATE_EVENT_FREE_TEXT -> {
                // Same copy-then-replace as the restriction free text, keyed by event.
                uiStateFlow.update { current ->
                    val base = current.profileDataModel ?: return@update current
                    val mutable = base.eventFreeText.toMutableMap()
                    mutable[event.event] = event.text
                    current.copy(
                        profileDataModel = base.copy(
                            eventFreeText = mutable
                        )
                    )
                }
            }

            is UPDATE_HEALTH_CONDITION_FREE_TEXT -> {
                // Same copy-then-replace, keyed by health condition.
                uiStateFlow.update { current ->
                    val base = current.profileDataModel ?: return@update current
                    val mutable = base.healthConditionFreeText.toMutableMap()
                    mutable[event.healthCondition] = event.text
                    current.copy(
                        profileDataModel = base.copy(
                            healthConditionFreeText = mutable
                        )
                    )
                }
            }

            is UPDATE_ACTIVE_DAILY -> {
                // Writes the activity type into the draft only.
                updateProfile { it.copy(activityType = event.active) }
            }

            is PREVIOUS_STEP -> {
                // Going back logs the current step as closed with completed = false, then moves
                // the baseline.
                val timeMs = foregroundDurationService.elapsedMillis()
                val duration = timeMs - lastElapsedTime
                eventService.logStepClose(
                    uiStateFlow.value.currentStep.value,
                    state.purpose,
                    duration,
                    false
                )
                lastElapsedTime = timeMs

                // Leaving LOG_CORE backwards drops the captured image, text, path and logUri, so a
                // later forward pass starts without them.
                if (uiStateFlow.value.currentStep == StepViewEnum.LOG_CORE) {
                    logBitmap.update { null }
                    logDescription.update { null }
                    logUri.update { null }
                    logPath.update { null }
                }
                // Each extra pass moves the argument one order further back from the current step.
                // So with current order 12, the calls are previous(12), then previous(11), then
                // previous(10), until the result is no longer one of the weight-target steps.
                var nextStep = StepViewEnum.previous(uiStateFlow.value.currentStep.order())
                var index = 1
                while (uiStateFlow.value.profileDataModel?.dietGoal == DietaryGoalsEnum.IMPROVED &&
                    nextStep in listOf(
                        StepViewEnum.TARGET,
                        StepViewEnum.SPEED,
                        StepViewEnum.REALISTIC,
                        StepViewEnum.TWO_MORE,
                        StepViewEnum.POTENTIAL,
                        StepViewEnum.EVENT,
                        StepViewEnum.EVENT_TIME
                    )
                ) {
                    nextStep = StepViewEnum.previous(uiStateFlow.value.currentStep.order() - index)
                    index += 1
                }
                // This recomputes from the current order minus one, not from where the skip loop
                // stopped.
                if (nextStep == StepViewEnum.NOTIFICATIONS) {
                    if (isNotificationReady()) {
                        nextStep = StepViewEnum.previous(uiStateFlow.value.currentStep.order() - 1)
                    }
                }
                // maxOf keeps the argument at zero or above when the current step is the first.
                if (nextStep == StepViewEnum.EXTRA_SECOND && uiStateFlow.value.extraTextChoice == StepExtraDetail.NONE) {
                    nextStep = StepViewEnum.previous(
                        maxOf(
                            0,
                            uiStateFlow.value.currentStep.order() - 1
                        )
                    )
                }

                // The open is logged before the state changes, and it uses the step just chosen.
                eventService.logStepOpen(
                    nextStep.value,
                    state.purpose
                )
                stepTransitioning.update { true }
                // The draft is replaced by the committed profile, so any edits on the step being
                // left are discarded.
                uiStateFlow.update {
                    it.copy(
                        currentStep = nextStep,
                        profileDataModel = profileStateFlow.value
                    )
                }
            }
        }
    }

    /**
     * Runs inside MutableStateFlow.update, which retries the transform if another update lands at
     * the same time. A null draft is returned unchanged.
     */
    private fun updateProfile(transform: (ProfileDataModel) -> ProfileDataModel) {
        uiStateFlow.update { current ->
            val base = current.profileDataModel ?: return@update current
            current.copy(profileDataModel = transform(base))
        }
    }

    /**
     * For MAIN and NEW_GOAL, the target start date becomes today's date key and the start weight
     * becomes the new weight. Other purposes keep their earlier values. A null draft stays null.
     */
    fun updateCurrentWeight(currentWeight: Float) {
        uiStateFlow.update { current ->
            current.copy(profileDataModel = current.profileDataModel?.let {
                it.copy(
                    weightKg = currentWeight,
                    targetStartDate =
                        if (current.purpose == StepViewPurpose.MAIN || current.purpose == StepViewPurpose.NEW_GOAL) {
                            val now = TimeUtils.getCurrentDate()
                            now.format(TimeUtils.dateKeyFormatter())
                        } else
                            it.targetStartDate
                    ,
                    targetStartDateWeightKg =
                        if (current.purpose == StepViewPurpose.MAIN || current.purpose == StepViewPurpose.NEW_GOAL)
                            currentWeight
                        else
                            it.targetStartDateWeightKg
                )

            })
        }
    }

    /**
     * Returns null when the mismatch popup blocks the move and 1 when the step changed. It returns
     * 2 when the next step is START or lies after state.endStep, and the step does not move in
     * either case.
     */
    fun advanceStep(): Int? {
        // The target comes from the draft's targetWeightKg, or the committed weight if that is
        // null; the current weight and the goal come from the committed profile.
        if (uiStateFlow.value.currentStep == StepViewEnum.TARGET) {
            val goal = profileStateFlow.value.dietGoal
            val target = uiStateFlow.value.profileDataModel?.targetWeightKg
                ?: profileStateFlow.value.weightKg
            val current = profileStateFlow.value.weightKg
            when {
                // Any goal other than IMPROVED needs at least 0.2 kg between target and current.
                // For example, current 80.0 and target 80.1 raises the popup.
                goal != DietaryGoalsEnum.IMPROVED && abs(target - current) < 0.2f -> {
                    showMismatchPopup.update { true }
                    return null
                }

                // For example, WEIGHT_LOSS with current 80 and target 82 raises the popup.
                goal == DietaryGoalsEnum.WEIGHT_LOSS && target > current -> {
                    showMismatchPopup.update { true }
                    return null
                }

                // For example, WEIGHT_GAIN with current 70 and target 65 raises the popup.
                goal == DietaryGoalsEnum.WEIGHT_GAIN && target < current -> {
                    showMismatchPopup.update { true }
                    return null
                }
            }
        }

        // Leaving WEIGHT with no target start date fills it, and the start weight, through
        // updateCurrentWeight.
        if (uiStateFlow.value.currentStep == StepViewEnum.WEIGHT) {
            val currentProfile = uiStateFlow.value.profileDataModel
            if (currentProfile != null &&
                (currentProfile.targetStartDate.isNullOrBlank())
            ) {
                updateCurrentWeight(currentProfile.weightKg)
            }
        }

        if (uiStateFlow.value.currentStep == StepViewEnum.GOAL) {
            // IMPROVED has no weight target, so the event date becomes epoch 0, the event becomes
            // NO, and the target end weight becomes the current weight.
            if (uiStateFlow.value.profileDataModel?.dietGoal === DietaryGoalsEnum.IMPROVED) {
                updateEventDate(0)
                updateEvent(SpecificEventsEnum.NO)
                updateTargetWeight((uiStateFlow.value.profileDataModel ?: profileStateFlow.value).weightKg)
            } else if (uiStateFlow.value.profileDataModel?.dietGoal != profileStateFlow.value.dietGoal) {
                uiStateFlow.update { current ->
                    val base = current.profileDataModel

                    val rebuildProfile = base?.let { profile ->
                        val fresh = ProfileDataModel.createDefault(profile.userId, profile.yyyymmdd)
                        profile.copy(
                            targetEndWeightKg = fresh.targetEndWeightKg,
                            event = fresh.event,
                            eventFreeText = fresh.eventFreeText,
                            eventTime = fresh.eventTime,
                            weightSpeed = fresh.weightSpeed
                        )
                    }

                    current.copy(profileDataModel = rebuildProfile)
                }
            }
        }
        // The draft becomes the committed profile before the next step is chosen, and
        // PREVIOUS_STEP later restores this copy.
        val editedProfile = uiStateFlow.value.profileDataModel
        if (editedProfile != null) {
            profileStateFlow.update {
                editedProfile
            }
        }

        // Mirrors the backward walk: the argument moves one order further forward on each pass
        // while the IMPROVED goal lands on a weight-target step.
        var nextStep = StepViewEnum.next(uiStateFlow.value.currentStep.order())
        var index = 1
        while (
            uiStateFlow.value.profileDataModel?.dietGoal == DietaryGoalsEnum.IMPROVED &&
            nextStep in listOf(
                StepViewEnum.TARGET,
                StepViewEnum.SPEED,
                StepViewEnum.REALISTIC,
                StepViewEnum.TWO_MORE,
                StepViewEnum.POTENTIAL,
                StepViewEnum.EVENT,
                StepViewEnum.EVENT_TIME
            )
        ) {
            nextStep = StepViewEnum.next(uiStateFlow.value.currentStep.order() + index)
            index += 1
        }
        // When notifications are ready, this recomputes from the current order plus one, not from
        // where the skip loop stopped.
        if (nextStep == StepViewEnum.NOTIFICATIONS) {
            if (isNotificationReady()) {
                nextStep = StepViewEnum.next(uiStateFlow.value.currentStep.order() + 1)
            }
        }
        // With no extra text chosen, EXTRA_SECOND is passed over, again counting from the current
        // order.
        if (nextStep == StepViewEnum.EXTRA_SECOND && uiStateFlow.value.extraTextChoice == StepExtraDetail.NONE) {
            nextStep = StepViewEnum.next(uiStateFlow.value.currentStep.order() + 1)
        }

        // step skip
        when (nextStep) {
            // When meal logging is not open to the user, all three log steps are skipped at once
            // by jumping to the step after LOG_CORE.
            StepViewEnum.LOG_CHOICE,
            StepViewEnum.LOG_READY,
            StepViewEnum.LOG_CORE -> {
                if (!canLogMeal()) {
                    nextStep = StepViewEnum.next(StepViewEnum.LOG_CORE.order())
                }
            }

            else -> {}
        }

        // The gallery is requested before the step changes, so the picker flag is already set when
        // LOG_CORE shows.
        if (nextStep == StepViewEnum.LOG_CORE && logChoiceOf() == StepLogChoice.GALLERY)
            setGalleryRequested(true)

        // A NONE log choice passes over LOG_CORE, counting from the current order plus one.
        if (nextStep == StepViewEnum.LOG_CORE && logChoiceOf() == StepLogChoice.NONE) {
            nextStep = StepViewEnum.next(uiStateFlow.value.currentStep.order() + 1)
        }

        // START as the next step logs nothing and returns 2.
        if (nextStep != StepViewEnum.START) {
            val timeMs = foregroundDurationService.elapsedMillis()
            val duration = timeMs - lastElapsedTime
            eventService.logStepClose(
                uiStateFlow.value.currentStep.value,
                state.purpose,
                duration,
                true
            )
            lastElapsedTime = timeMs

            eventService.logStepOpen(
                nextStep.value,
                state.purpose
            )
            // The close and open events are already logged when endStep stops the move, so a
            // blocked final step still produces both.
            val endStep = state.endStep
            if (endStep == null || nextStep.order() <= endStep.order()) {
                // Clears the backward flag that PREVIOUS_STEP set.
                stepTransitioning.update { false }

                uiStateFlow.update { it.copy(currentStep = nextStep) }
                return 1
            }
        }
        return 2
    }

    private fun updateEvent(event: SpecificEventsEnum) = updateProfile { it.copy(event = event) }

    /**
     * Formats epoch milliseconds as yyyyMMdd in the device zone. Epoch 0 gives 19700101 in zones
     * at or east of UTC and 19691231 west of it. A null draft stays null.
     */
    private fun updateEventDate(date: Long) = uiStateFlow.update {
        val updatedModel = it.profileDataModel?.run {
            copy(
                eventTime = Instant.ofEpochMilli(date)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .format(
                        DateTimeFormatter.ofPattern(
                            "yyyyMMdd",
                            AppUtils.getLocale()
                        )
                    )
            )
        }

        it.copy(profileDataModel = updatedModel)
    }

    private fun updateHoldingReason(goal: HoldingReasonEnum) =
        updateProfile { it.copy(holdingReason = goal) }

    /**
     * When global is false, only the draft changes, which lets advanceStep at GOAL detect a
     * changed goal.
     */
    private fun updateGoal(goal: DietaryGoalsEnum, global: Boolean) {
        updateProfile { it.copy(dietGoal = goal) }
        if (global)
            profileStateFlow.update { it.copy(dietGoal = goal) }
    }

    private fun updateTargetWeight(weight: Float) =
        updateProfile { it.copy(targetEndWeightKg = weight) }

    private fun logChoiceOf() = uiStateFlow.value.logChoice

    /**
     * Meal logging needs either an active subscription or a due flag from SyncTracker, and also
     * needs LOG_CORE to be available.
     */
    fun canLogMeal() = (billingService.isSubscribed.value || SyncTracker.isLogMealDue()) &&
            StepViewEnum.LOG_CORE.isStepAvailable()

    /**
     * Returns true once channels were created through this model, or below Android 13 (TIRAMISU);
     * otherwise it returns the stored channel-created flag.
     */
    fun isNotificationReady(): Boolean {
        val notificationGranted = if (!notificationChannelsCreated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                SyncTracker.repo.getBoolean("__setNotChannelCreateCheckk", false)
            else
                true
        } else {
            true
        }
        return notificationGranted
    }

    fun setGalleryRequested(flag: Boolean) = galleryRequested.update { flag }

    fun setCameraRequested(flag: Boolean) = cameraRequested.update { flag }

    fun updateAddBack(value: Boolean) {
        updateProfile { it.copy(burnToggle = value) }
    }

    /**
     * Logs the open step as closed with completed = false and moves the baseline, so a later close
     * measures only the time after this stop.
     */
    override fun onStopTracking() {
        if (trackingEnabled) {
            val timeMs = foregroundDurationService.elapsedMillis()
            val duration = timeMs - lastElapsedTime
            eventService.logStepClose(
                uiStateFlow.value.currentStep.value,
                state.purpose,
                duration,
                false
            )
            lastElapsedTime = timeMs
        }
    }

    // The names StepMainScreen reads. Each hands on to the member above that holds the same state.
    val uiState: StateFlow<StepsUIState> get() = uiStateReadOnly
    val profileData: StateFlow<ProfileDataModel> get() = profileReadOnly
    /** The stored profile that an auth result is checked against. */
    val pendingAuth: StateFlow<ProfileDataModel> get() = profileRepository.profileState
    val isLoading: StateFlow<Boolean> get() = dataLoadedReadOnly
    val authManager: UserAuthRepository get() = userAuthRepository
    val showGoalMismatch: StateFlow<Boolean> get() = showMismatchPopupReadOnly
    val showHealthConnectDialog: StateFlow<Boolean> get() = showHcDialogReadOnly
    val closeEvents: SharedFlow<StepActions> get() = stepEventsReadOnly
    val healthConnect: HealthConnectSyncer get() = hcSyncService
    val appScopeProvider: ScopeFactory get() = appCoroutineScope
    val galleryVisible: StateFlow<Boolean> get() = galleryRequestedReadOnly
    val cameraVisible: StateFlow<Boolean> get() = cameraRequestedReadOnly
    val bitmap: StateFlow<Bitmap?> get() = logBitmapReadOnly
    /**
     * Unlike bitmap, this hands out the mutable flow, so the screen writes captured images
     * straight into the model.
     */
    val bitmapState: MutableStateFlow<Bitmap?> get() = logBitmap
    val imagePath: MutableStateFlow<String?> get() = logPath
    val foodTextState: MutableStateFlow<String?> get() = logDescription
    val foodText: StateFlow<String?> get() = logDescriptionReadOnly
    /**
     * Both barcode and barcodeState return logUri; barcode is not wrapped with asStateFlow.
     */
    val barcodeState: MutableStateFlow<String?> get() = logUri
    val barcode: StateFlow<String?> get() = logUri
    val appContextProvider: BaseInputProvider get() = baseInputProvider
    val isNavigatingBack: StateFlow<Boolean> get() = stepTransitioningReadOnly
    val reviewManager: ReviewPromptManager get() = rateManagerService
    val syncScheduler: FoodWorkScheduler get() = workManagerService

    /** Asked once per screen model: by the RATING step or after the configured step. */
    var isReviewRequested = false

    /**
     * These wrappers keep the older call names working; each passes straight through to the member
     * it names.
     */
    fun onEvent(event: StepsScreenEvent) = onScreenEvent(event)

    /**
     * The result carries advanceStep's null, 1 or 2.
     */
    fun nextStep(): Int? = advanceStep()

    fun setGalleryVisible(flag: Boolean) = setGalleryRequested(flag)

    fun setCameraVisible(flag: Boolean) = setCameraRequested(flag)

    fun hasNotificationPermission(): Boolean = isNotificationReady()

    /** The food-log steps were open to this user, so completion may carry a logged meal. */
    fun hasFoodLog(): Boolean = canLogMeal()

    /**
     * Builds a SaveLoggedMealLambda from this model and the three log inputs, then invokes it at
     * once.
     */
    suspend fun finishWithFoodLog(image: String?, barcode: String?, text: String?) =
        SaveLoggedMealLambda(this, image, barcode, text)()

    /**
     * Both finish calls pass this model to a helper and call its emitEndSteps; they differ only in
     * the helper class used.
     */
    suspend fun finishWithoutFoodLog() = EmitEndStepsLambda(this).emitEndSteps()

    suspend fun finishOnboarding() = EmitEndStepsLambdaAlt(this).emitEndSteps()

    /**
     * A completed sign-in: a profile that already finished the steps leaves the flow (the screen
     * closes it); a Google account that has not moves on one step.
     */
    fun onAuthCompleted(authState: UserAuthModel, profile: ProfileDataModel) {
        if (!profile.stepsCompleted && authState.authType == UserAuthType.GOOGLE) {
            advanceStep()
        }
    }

    /** Reads the Health Connect permission state again, as the START and HEALTH_CONNECT steps ask. */
    suspend fun connectHealthConnect() = _HealthConnectRefresh(this)

    /** After the permission screen: imports what the granted permissions allow. */
    suspend fun onHealthConnectPermissionsResult() = _LoadUserHealthData(this)
}
