/*
 * Runs a multi-step profile questionnaire as a Voyager screen. Content picks a starting profile
 * from a content provider, from the stored profile, or from a reset for a new goal, builds
 * StepsScreenModel with it, and shows only the step equal to uiState.currentStep inside a footer
 * that has one continue button. Step sections send their edits as StepsScreenEvent values. The
 * button runs onContinue, which can show a review prompt, open the camera or gallery, ask for
 * notification permission, or call nextStep; when nextStep returns 2, it marks the profile
 * complete and runs one of the finish paths. Back goes one step back through goBack, or closes
 * through closeSteps once the opening step is reached; close events and a finished sign-in also
 * close the flow. The screen is Parcelable by its purpose, opening step and optional end step, and
 * its companion offers static entry points and composable section bridges that repeat Content's
 * callbacks and step sections on values passed in SectionArgs.
 */
package diet.dietai.feature.steps.main

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import android.graphics.Bitmap
import androidx.compose.runtime.State
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.domain.model.ProfileDataModel
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.SmartReminderEnums
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.RemoteConfigValues
import diet.dietai.core.common.utils.toDate
import diet.dietai.core.common.utils.toMillis
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.core.ui.base.DietComponents.MessageDialog as CustomAlertDialog
import diet.dietai.core.ui.dialogs.HealthConnectDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.DietSummaryScreenParams
import diet.dietai.domain.model.UserAuthType
import diet.dietai.feature.steps.components.StepFooter as BaseStepScreen
import diet.dietai.feature.steps.content.DailyActivitySelector as ActivityStep
import diet.dietai.feature.steps.content.AddBurnBackContent as AddBurnBackStep
import diet.dietai.feature.steps.content.AgeStepContent as AgeStep
import diet.dietai.feature.steps.content.preferStep as DietPreferStep
import diet.dietai.feature.steps.content.EventStep
import diet.dietai.feature.steps.content.eventTimeStep as EventTimeStep
import diet.dietai.feature.steps.content.ExtraSecondStep
import diet.dietai.feature.steps.content.ExtraStep
import diet.dietai.feature.steps.content.GenderStepContent as GenderStep
import diet.dietai.feature.steps.content.goalsStep as GoalStep
import diet.dietai.feature.steps.content.HealthConditionsStep as HealthConditionStep
import diet.dietai.feature.steps.content.HealthConnectStepContent as HealthConnectStep
import diet.dietai.feature.steps.content.HeightStep
import diet.dietai.feature.steps.content.HoldingReasonsStep as HoldingStep
import diet.dietai.feature.steps.content.LogChoiceContent as LogChoiceStep
import diet.dietai.feature.steps.content.StepInputScreen as LogCoreStep
import diet.dietai.feature.steps.content.genderStep as LogReadyStep
import diet.dietai.feature.steps.content.longTermStep as LongTermStep
import diet.dietai.feature.steps.content.nameStep as NameStep
import diet.dietai.feature.steps.content.notificationsStep as NotificationsStep
import diet.dietai.feature.steps.content.FeedbackButtons as OtherAppsStep
import diet.dietai.feature.steps.content.PotentialStep
import diet.dietai.feature.steps.content.RatingStep
import diet.dietai.feature.steps.content.RealisticStep
import diet.dietai.feature.steps.content.RestrictionsStep as RestrictionStep
import diet.dietai.feature.steps.content.SmartReminderStep
import diet.dietai.feature.steps.content.SpeedStepContent as SpeedStep
import diet.dietai.feature.steps.content.StepContent as StartStep
import diet.dietai.feature.steps.content.StepContentComposables.TargetWeightContent as TargetWeightStep
import diet.dietai.feature.steps.content.TimeToGenerateStep
import diet.dietai.feature.steps.content.TrustStep
import diet.dietai.feature.steps.content.TwoMoreStep
import diet.dietai.feature.steps.content.StepContentComposables.WeightStepContent as WeightStep
import app.state.SpeechController as FoodLogScreenModel
import input.context
import keyboard.keyboardHeightAsState
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modifier.hideKeyboardOnTap
import app.navigation.DietSummaryLoadingScreen as DietSummarySharedScreen
import app.navigation.HomePageMainScreen as HomeSharedScreen
import diet.dietai.feature.steps.main.StepNavigationHelper.navigateAfterStepView as closeSteps

/**
 * Parcelable Voyager screen for the question flow. stepViewPurpose decides the starting profile,
 * the extra-detail default, whether finishing closes at once or runs a MAIN finish, and which
 * purpose closeSteps is given. step is where the flow opens and the point at which back closes it.
 * endStep, when reached, gets the final button label. All three are written to a Parcel by
 * writeToParcel and read back in the same order by CREATOR.
 */
class StepMainScreen(
    val stepViewPurpose: StepViewPurpose,
    private val step: StepViewEnum,
    private val endStep: StepViewEnum? = null,
) : BaseScreen {

    /**
     * Composes the whole flow on each pass. It reads the starting profile, gets or creates the
     * screen models, wires the auth and close collectors and the back handling, shows the Health
     * Connect and goal-mismatch dialogs and the notification permission request, then draws the
     * footer. Inside the footer there is one AnimatedVisibility per step, visible only while that
     * step is uiState.currentStep.
     */
    @Composable
    override fun Content() {
        // The footer's back button calls onBackPressed on this dispatcher, which reaches the
        // BackHandler below while it is enabled. With no owner in composition the dispatcher is
        // null and the button does nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Throws when the screen is composed outside a Voyager Navigator. The navigator is handed
        // to closeSteps and goBack to leave the flow.
        val navigator = LocalNavigator.currentOrThrow
        // Focus and keyboard are cleared at the start of both continue and back, so a text field
        // on the outgoing step doesn't keep the keyboard open during the slide.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        // Preview mode has no hosting activity
        val activity = if (LocalInspectionMode.current) Activity() else LocalActivity.currentOrThrow

        // Only the LOG_CORE step uses this model; it is passed to the log input content unchanged.
        val foodLogScreenModel = getScreenModel<FoodLogScreenModel>()
        val stepsDataScreenModel = getScreenModel<StepsDataScreenModel>()

        // Read on every composition. It is null when the provider has no profile; then the start
        // step is told no data was provided and MAIN uses the stored profile.
        val providerData = stepsDataScreenModel.contentProviderReader.readProfileData()
        // The repository profile as Compose state, so a change to it recomposes and recomputes
        // initialProfile. The screen model below is built by its factory only when Voyager first
        // creates it for this screen, so later values don't reach it that way.
        val storedProfile by stepsDataScreenModel.profileRepository.profile.collectAsState()

        // MAIN with complete provider data overlays six provider fields on the stored profile.
        // NEW_GOAL keeps the stored profile but clears the event time, end weight and speed. Every
        // other case uses the stored profile as is. Example: MAIN with provider weight 70 and
        // height 175 gives weightKg 70.0f and heightCm 175.0f, whatever was stored.
        val initialProfile = if (stepViewPurpose == StepViewPurpose.MAIN && providerData != null && providerData.isComplete()) {
            // firstOrNull yields null when the provider's gender value or metric id matches no
            // enum entry, and the elvis in copy then keeps the stored value. Height, weight, age
            // and name are taken from the provider with no such fallback.
            val gender = Gender.entries.firstOrNull { it.value == providerData.gender }
            val metricSystem = MetricSystem.entries.firstOrNull { it.id == providerData.metric }
            storedProfile.copy(
                gender = gender ?: storedProfile.gender,
                heightCm = providerData.heightCm.toFloat(),
                metricSystem = metricSystem ?: storedProfile.metricSystem,
                weightKg = providerData.weightKg.toFloat(),
                age = providerData.age,
                name = providerData.name,
            )
        } else if (stepViewPurpose == StepViewPurpose.NEW_GOAL) {
            storedProfile.copy(eventTime = "", targetEndWeightKg = 0.0f, weightSpeed = 0.0f)
        } else {
            storedProfile
        }

        // The factory builds the initial StepsUIState. The opening step is passed twice, so the
        // current and start step begin equal, which goBack relies on. endStep and the chosen
        // profile follow, and SETTINGS opens with StepExtraDetail.YES while every other purpose
        // uses NONE.
        val screenModel = getScreenModel<StepsScreenModel, StepsScreenModelFactory> { factory ->
            factory.create(
                StepsUIState(
                    stepViewPurpose,
                    step,
                    step,
                    endStep,
                    initialProfile,
                    if (stepViewPurpose == StepViewPurpose.SETTINGS) StepExtraDetail.YES else StepExtraDetail.NONE,
                )
            )
        }
        screenModel.healthConnect.checkAvailability(context, false)

        // Supplies the footer's sign-in action and the authCompleted flow collected below.
        val authScreenModel = getScreenModel<AuthScreenModel>()

        val uiState by screenModel.uiState.collectAsState()
        val pendingAuth by screenModel.pendingAuth.collectAsState()
        // The profile that the step sections read and pass back as events; it is distinct from
        // uiState.profileDataModel, which the mismatch check and the SPEED step prefer when
        // present.
        val profileData by screenModel.profileData.collectAsState()

        // Both targets are resolved through Voyager's screen registry and handed to closeSteps on
        // every exit path. The summary screen carries the purpose in its params.
        val dietSummaryScreen = rememberScreen(DietSummarySharedScreen(DietSummaryScreenParams(stepViewPurpose)))
        val homeScreen = rememberScreen(HomeSharedScreen)

        val isLoading by screenModel.isLoading.collectAsState()
        // Read again inside the authCompleted collector; its authType being GOOGLE is passed to
        // the footer as a flag.
        val authState by screenModel.authManager.authState.collectAsState()
        val authInProgress by screenModel.authManager.authInProgress.collectAsState()
        val showGoalMismatch by screenModel.showGoalMismatch.collectAsState()
        // Drives HealthConnectDialog's visibility; HC_DIALOG_EVENT(true) and
        // HC_DIALOG_EVENT(false) sent from the steps and the dialog turn it on and off.
        val showHealthConnectDialog by screenModel.showHealthConnectDialog.collectAsState()

        // Both collectors start once, when this screen enters composition. Auth completion first
        // passes the auth state and pending auth to the model (an unfinished profile goes on one
        // step); a profile that finished the steps leaves them as a completed sign-in does.
        LaunchedEffect(Unit) {
            authScreenModel.authCompleted.collect {
                // authState and pendingAuth are delegated state reads, so each emission sees their
                // latest values even though this Unit-keyed effect never restarts.
                screenModel.onAuthCompleted(authState, pendingAuth)
                if (pendingAuth.stepsCompleted) closeSteps(stepViewPurpose, navigator, dietSummaryScreen, homeScreen, true)
            }
        }

        LaunchedEffect(Unit) {
            // Each close event leaves the flow with the last argument false, where the auth path
            // above passes true.
            screenModel.closeEvents.collect {
                closeSteps(stepViewPurpose, navigator, dietSummaryScreen, homeScreen, false)
            }
        }

        // Enabled only past order 0. On the first step the system back press is not taken here and
        // falls through to whatever handles back beneath this screen.
        BackHandler(uiState.currentStep.order() > 0) {
            goBack(focusManager, keyboardController, uiState, screenModel, navigator, dietSummaryScreen, homeScreen)
        }

        // The result callback starts onHealthConnectPermissionsResult in the scope from
        // appScopeProvider, not in screenModelScope. The second callback ignores its Int.
        val healthPermissionLauncher = screenModel.healthConnect.rememberPermissionsLauncher(
            {
                screenModel.appScopeProvider.get().launch {
                    screenModel.onHealthConnectPermissionsResult()
                }
            },
            { _: Int -> }
        )
        val healthConnectStatus by screenModel.healthConnect.permissionStatus.collectAsState()

        // Confirm asks for the permissions with the launcher above, from screenModelScope. Dismiss
        // sends HC_DIALOG_EVENT(false), the same event the HEALTH_CONNECT skip sends.
        HealthConnectDialog(
            showHealthConnectDialog,
            healthConnectStatus,
            {
                screenModel.screenModelScope.launch {
                    screenModel.healthConnect.requestPermissions(context, healthPermissionLauncher)
                }
            },
            { screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(false)) }
        )

        // Falls back to the current weight when the UI state has no profile model. The difference
        // is then 0, which the checks below treat as an unchanged weight.
        val targetWeightKg = uiState.profileDataModel?.targetWeightKg ?: profileData.weightKg
        val weightKg = profileData.weightKg
        // Three messages, chosen in order. A goal other than IMPROVED with target and weight under
        // 0.2 apart is formatted with that goal and IMPROVED. Otherwise WEIGHT_GAIN is formatted
        // with gain then loss. Every other goal, IMPROVED included, is formatted with loss then
        // gain. Example: WEIGHT_LOSS at 70 with target 70.1 takes the first; with target 65 it
        // takes the third.
        val mismatchMessage = if (profileData.dietGoal != DietaryGoalsEnum.IMPROVED && abs(targetWeightKg - weightKg) < 0.2f) {
            stringResource(
                2131887552,
                stringResource(profileData.dietGoal.text),
                stringResource(DietaryGoalsEnum.IMPROVED.text)
            )
        } else if (profileData.dietGoal == DietaryGoalsEnum.WEIGHT_GAIN) {
            stringResource(
                2131887551,
                stringResource(DietaryGoalsEnum.WEIGHT_GAIN.text),
                stringResource(DietaryGoalsEnum.WEIGHT_LOSS.text)
            )
        } else {
            stringResource(
                2131887550,
                stringResource(DietaryGoalsEnum.WEIGHT_LOSS.text),
                stringResource(DietaryGoalsEnum.WEIGHT_GAIN.text)
            )
        }
        // Uses the same resource as the footer label on steps that are not last.
        val confirmText = stringResource(2131886162)
        val cancelText = stringResource(2131886134)
        val mismatchTitle = stringResource(2131887549)

        // Shown while showGoalMismatch is true. Confirm applies the goal the message names. Both
        // dismiss callbacks only send DISMISS_MISMATCH_POPUP, leaving the goal and the step
        // unchanged.
        CustomAlertDialog(
            showGoalMismatch,
            mismatchMessage,
            mismatchTitle,
            {
                // Repeats the message's test so the applied goal matches the text. Near-equal
                // weights with a goal other than IMPROVED give IMPROVED; otherwise the result is
                // WEIGHT_GAIN, or WEIGHT_LOSS when WEIGHT_GAIN is already the goal. Example:
                // IMPROVED at 70 with target 75 becomes WEIGHT_GAIN; WEIGHT_GAIN at 70 with target
                // 65 becomes WEIGHT_LOSS.
                var goal = DietaryGoalsEnum.IMPROVED
                if (profileData.dietGoal == DietaryGoalsEnum.IMPROVED || !(abs(targetWeightKg - weightKg) < 0.2f)) {
                    goal = DietaryGoalsEnum.WEIGHT_GAIN
                    if (profileData.dietGoal == goal) {
                        goal = DietaryGoalsEnum.WEIGHT_LOSS
                    }
                }
                // The popup is dismissed and the corrected goal written before nextStep runs, so
                // the move happens with the new goal in the model.
                screenModel.onEvent(StepsScreenEvent.DISMISS_MISMATCH_POPUP)
                screenModel.onEvent(StepsScreenEvent.UPDATE_GOAL_PROFILE(goal))
                screenModel.nextStep()
            },
            { screenModel.onEvent(StepsScreenEvent.DISMISS_MISMATCH_POPUP) },
            { screenModel.onEvent(StepsScreenEvent.DISMISS_MISMATCH_POPUP) },
            confirmText,
            dismissText = cancelText,
        )

        // Set once the finish has started. The else-if in onContinue skips nextStep while it is
        // true, and rememberSaveable keeps it across configuration changes.
        var isFinishing by rememberSaveable { mutableStateOf(false) }

        val galleryVisible by screenModel.galleryVisible.collectAsState()
        val cameraVisible by screenModel.cameraVisible.collectAsState()
        val capturedBitmap by screenModel.bitmap.collectAsState()
        val barcode by screenModel.barcode.collectAsState()
        val foodText by screenModel.foodText.collectAsState()
        // Read from the system setting on each composition and passed to the reminder step.
        val is24HourFormat = DateFormat.is24HourFormat(screenModel.appContextProvider.context)
        // Chooses the slide direction for both the enter and exit transitions below.
        val isNavigatingBack by screenModel.isNavigatingBack.collectAsState()

        // Footer readiness for NOTIFICATIONS and SMART_REMINDER. Both flags start true, drop to
        // false while the permission is being asked, and are set back to true by the launcher's
        // result.
        var notificationsReady by rememberSaveable { mutableStateOf(true) }
        var remindersReady by rememberSaveable { mutableStateOf(true) }
        // One-shot request flag. It is raised by the SMART_REMINDER continue, by the NOTIFICATIONS
        // section or by the check further down, and the permission block clears it in the first
        // composition that sees it.
        var requestNotificationPermission by rememberSaveable { mutableStateOf(false) }

        // A remote configuration value naming the step value after which the review prompt is
        // shown; blank or "none" turns that off.
        val ratingStep: String = RemoteConfigValues.ratingStep.get()

        val onContinue: () -> Unit = onContinue@{
            focusManager.clearFocus()
            keyboardController?.hide()

            // The early review prompt runs only in MAIN, when the configured value equals the
            // current step's value and the RATING step is unavailable, since that step launches
            // the prompt itself. isReviewRequested, shared with the RATING section, limits it to
            // one launch per screen model. Example: a value equal to GENDER's value prompts when
            // continuing from GENDER.
            if (stepViewPurpose == StepViewPurpose.MAIN && !ratingStep.isBlank() && ratingStep != "none" &&
                uiState.currentStep.value == ratingStep && !StepViewEnum.RATING.isStepAvailable()
            ) {
                if (!screenModel.isReviewRequested) {
                    screenModel.isReviewRequested = true
                    screenModel.reviewManager.launch(activity, 0L)
                }
            }

            // On LOG_CORE with GALLERY or CAMERA and no captured bitmap yet, continue opens the
            // picker or the camera and stops. The flow advances only on a later press once an
            // image exists, and the button label changes for the same case.
            if (uiState.currentStep == StepViewEnum.LOG_CORE) {
                if ((uiState.logChoice == StepLogChoice.GALLERY || uiState.logChoice == StepLogChoice.CAMERA) &&
                    capturedBitmap == null
                ) {
                    if (uiState.logChoice == StepLogChoice.GALLERY) {
                        screenModel.setGalleryVisible(true)
                        return@onContinue
                    }
                    screenModel.setCameraVisible(true)
                    return@onContinue
                }
            }

            // Without notification permission, continue on SMART_REMINDER does not advance. It
            // sends NOTIFICATION_CREATE, locks the button and raises the request flag; the
            // launcher's result unlocks the button and calls onContinue again.
            if (StepViewEnum.SMART_REMINDER.isStepAvailable() &&
                uiState.currentStep == StepViewEnum.SMART_REMINDER &&
                !screenModel.hasNotificationPermission()
            ) {
                val hostActivity = context as Activity
                screenModel.onEvent(StepsScreenEvent.NOTIFICATION_CREATE(hostActivity))
                remindersReady = false
                requestNotificationPermission = true
            } else if (!isFinishing) {
                // nextStep returns a nullable Int. Only 2 is treated here as the end of the flow;
                // for any other value or null, nothing more is done here.
                val result = screenModel.nextStep()
                if (result != null && result == 2) {
                    // Set before any completion work, so further presses skip nextStep.
                    isFinishing = true
                    screenModel.onEvent(StepsScreenEvent.UPDATE_COMPLETED)
                    // Purposes other than MAIN schedule a sync and close at once. MAIN runs one of
                    // three finish calls in screenModelScope, depending on hasFoodLog and the
                    // pending inputs.
                    if (stepViewPurpose != StepViewPurpose.MAIN) {
                        screenModel.syncScheduler.schedule()
                        closeSteps(stepViewPurpose, navigator, dietSummaryScreen, homeScreen, false)
                    } else if (screenModel.hasFoodLog()) {
                        // The three pending inputs are read from the state flows' current values.
                        // Any one non-blank is enough to finish with the food log, and all three
                        // are passed. Example: barcode null, text "apple" and image null go to
                        // finishWithFoodLog.
                        val pendingBarcode = screenModel.barcodeState.value
                        val pendingText = screenModel.foodTextState.value
                        val pendingImage = screenModel.imagePath.value
                        if (!pendingBarcode.isNullOrBlank() || !pendingText.isNullOrBlank() || !pendingImage.isNullOrBlank()) {
                            screenModel.screenModelScope.launch {
                                screenModel.finishWithFoodLog(pendingImage, pendingBarcode, pendingText)
                            }
                        } else {
                            screenModel.screenModelScope.launch {
                                screenModel.finishWithoutFoodLog()
                            }
                        }
                    } else {
                        // With no food log, MAIN ends through finishOnboarding.
                        screenModel.screenModelScope.launch {
                            screenModel.finishOnboarding()
                        }
                    }
                }
            }
        }

        // When neither permission step is in the flow, the request is raised from the screen
        // itself, on every composition where this holds. The block below launches only if the
        // permission is not already granted.
        if (!StepViewEnum.SMART_REMINDER.isStepAvailable() && !StepViewEnum.NOTIFICATIONS.isStepAvailable()) {
            screenModel.onEvent(StepsScreenEvent.NOTIFICATION_CREATE(context as Activity))
            requestNotificationPermission = true
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that the request
        // block does nothing, because it checks sdkInt again.
        val sdkInt = Build.VERSION.SDK_INT
        val notificationPermission = if (sdkInt >= 33) {
            "android.permission.POST_NOTIFICATIONS"
        } else {
            ""
        }

        // The grant result is ignored: allowed or denied, both flags are set ready. If either
        // permission step is in the flow, onContinue runs again so the step that asked can move
        // on.
        val notificationPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ ->
            notificationsReady = true
            remindersReady = true
            if (StepViewEnum.SMART_REMINDER.isStepAvailable() || StepViewEnum.NOTIFICATIONS.isStepAvailable()) {
                onContinue()
            }
        }

        // The flag is cleared first, so one raise yields at most one launch. When the permission
        // is already granted nothing changes and the flags keep their values. The launcher is
        // called from a LaunchedEffect rather than directly in composition.
        if (requestNotificationPermission) {
            requestNotificationPermission = false
            if (sdkInt >= 33) {
                if (ContextCompat.checkSelfPermission(context, notificationPermission) != PackageManager.PERMISSION_GRANTED) {
                    notificationsReady = false
                    remindersReady = false
                    LaunchedEffect(Unit) {
                        notificationPermissionLauncher.launch(notificationPermission)
                    }
                }
            }
        }

        // Enter uses tween's default duration of 300 ms and exit 200 ms, both linear. The offsets
        // come from horizontalOffset and horizontalOffsetReverse, given isNavigatingBack and the
        // content size.
        val enter = slideIn(tween(easing = LinearEasing)) { size ->
            horizontalOffset(isNavigatingBack, size)
        }
        val exit = slideOut(tween(200, easing = LinearEasing)) { size ->
            horizontalOffsetReverse(isNavigatingBack, size)
        }

        // The bottom padding follows the height keyboardHeightAsState reports, so the footer and
        // content sit above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hideKeyboardOnTap()
                .padding(bottom = keyboardHeightAsState().value)
        ) {
            // The final label is used when the current step is endStep or when its order is the
            // last index of the available steps; otherwise the other label is used. Example: with
            // 25 available steps, order 24 gets the final label and order 23 the other one.
            val buttonTextRes = if (uiState.currentStep != endStep) {
                val order = uiState.currentStep.order()
                // Filtered again on each composition, so a step whose availability changes alters
                // the count and the last index.
                val availableSteps = StepViewEnum.entries.filter { it.isStepAvailable() }
                if (order != availableSteps.size - 1) 2131886162 else 2131886932
            } else {
                2131886932
            }
            var buttonText = stringResource(buttonTextRes)
            // Mirrors onContinue's LOG_CORE case: with GALLERY or CAMERA and no bitmap, the label
            // switches to one of two resources for the picker or the camera press.
            if (uiState.currentStep == StepViewEnum.LOG_CORE) {
                if ((uiState.logChoice == StepLogChoice.GALLERY || uiState.logChoice == StepLogChoice.CAMERA) &&
                    capturedBitmap == null
                ) {
                    buttonText = if (uiState.logChoice == StepLogChoice.GALLERY) {
                        stringResource(2131887405)
                    } else {
                        stringResource(2131887545)
                    }
                }
            }

            // && binds tighter than ||. So LOG_CORE is ready when BARCODE has a non-blank code,
            // when TEXT or VOICE has non-blank text, or when the choice is CAMERA or GALLERY,
            // whose first press opens the picker. Example: TEXT with blank text keeps the button
            // disabled.
            val stepReady = when (uiState.currentStep) {
                StepViewEnum.LOG_CORE ->
                    uiState.logChoice == StepLogChoice.BARCODE && !barcode.isNullOrBlank() ||
                        (uiState.logChoice == StepLogChoice.TEXT || uiState.logChoice == StepLogChoice.VOICE) &&
                        !foodText.isNullOrBlank() ||
                        uiState.logChoice == StepLogChoice.CAMERA ||
                        uiState.logChoice == StepLogChoice.GALLERY
                // These two steps stay locked while a permission request is outstanding; every
                // step not listed here is always ready.
                StepViewEnum.SMART_REMINDER -> remindersReady
                StepViewEnum.NOTIFICATIONS -> notificationsReady
                else -> true
            }

            // The button is enabled only when the step is ready and the model is not loading. The
            // content lambda receives the height in pixels that the footer leaves, which is passed
            // on to the ruler steps.
            BaseStepScreen(
                stepReady && !isLoading,
                buttonText,
                uiState.currentStep,
                stepViewPurpose,
                authInProgress,
                authState.authType == UserAuthType.GOOGLE,
                { addBack: Boolean ->
                    if (uiState.currentStep == StepViewEnum.ADD_BURN_BACK) {
                        // The footer's Boolean is recorded only on ADD_BURN_BACK. On every step
                        // the press then goes through onContinue.
                        screenModel.onEvent(StepsScreenEvent.UPDATE_ADD_BACK(addBack))
                    }
                    onContinue()
                },
                { backDispatcher?.onBackPressed() },
                { authScreenModel.signIn() },
            ) { availableHeightPx ->
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.START, enter = enter, exit = exit) {
                    // Told whether the provider returned a profile and, if so, its name. Its two
                    // actions show the Health Connect dialog and connect in screenModelScope, and
                    // it receives the live permission status.
                    StartStep(
                        providerData != null,
                        providerData?.name,
                        { screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(true)) },
                        {
                            screenModel.screenModelScope.launch {
                                screenModel.connectHealthConnect()
                            }
                        },
                        healthConnectStatus
                    )
                }
                // Shows the profile's gender and sends each new pick as UPDATE_GENDER.
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.GENDER, enter = enter, exit = exit) {
                    GenderStep(profileData.gender) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_GENDER(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.OTHER_APPS, enter = enter, exit = exit) {
                    OtherAppsStep(profileData.otherApp) { usesOtherApp: Boolean ->
                        screenModel.onEvent(StepsScreenEvent.UPDATE_OTHER_APP_USAGE(usesOtherApp))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.ACTIVITY, enter = enter, exit = exit) {
                    // Gets the BMR calculated from the profile on each composition, along with
                    // gender and the current activity type.
                    ActivityStep(profileData.calculateBMR(), profileData.gender, profileData.activityType) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_ACTIVE_DAILY(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.NOTIFICATIONS, enter = enter, exit = exit) {
                    NotificationsStep()
                    // Checked on each composition of the section. Without permission the button is
                    // locked, and the effect, started each time the section enters composition,
                    // sends NOTIFICATION_CREATE and raises the request flag. The launcher's result
                    // later unlocks the button and continues.
                    if (!screenModel.hasNotificationPermission()) {
                        notificationsReady = false
                        LaunchedEffect(Unit) {
                            screenModel.onEvent(StepsScreenEvent.NOTIFICATION_CREATE(context as Activity))
                            requestNotificationPermission = true
                        }
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.LONG_TERM, enter = enter, exit = exit) {
                    LongTermStep()
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.ADD_BURN_BACK, enter = enter, exit = exit) {
                    AddBurnBackStep()
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.RATING, enter = enter, exit = exit) {
                    // Composing the RATING section launches the review once per screen model,
                    // directly in composition. The flag is the same one onContinue's early prompt
                    // sets.
                    if (!screenModel.isReviewRequested) {
                        screenModel.isReviewRequested = true
                        screenModel.reviewManager.launch(activity, 0L)
                    }
                    RatingStep()
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.TRUST, enter = enter, exit = exit) {
                    TrustStep()
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.TIME_TO_GENERATE, enter = enter, exit = exit) {
                    TimeToGenerateStep(profileData.gender)
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.POTENTIAL, enter = enter, exit = exit) {
                    PotentialStep()
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.HOLDING, enter = enter, exit = exit) {
                    HoldingStep(profileData.holdingReason) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_HOLDING(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.TWO_MORE, enter = enter, exit = exit) {
                    // Uses targetEndWeightKg, not targetWeightKg: true when the end target is
                    // above the current weight. Example: end 75 at weight 70 gives 5 > 0, so true;
                    // end 65 gives false.
                    TwoMoreStep(profileData.targetEndWeightKg - profileData.weightKg > 0.0f)
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.REALISTIC, enter = enter, exit = exit) {
                    // Passes the signed difference of end target minus weight, plus the metric
                    // system. Example: end 65 at weight 70 gives -5.
                    RealisticStep(profileData.targetEndWeightKg - profileData.weightKg, profileData.metricSystem)
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.HEALTH_CONNECT, enter = enter, exit = exit) {
                    // The skip closes the dialog and calls nextStep directly, not through
                    // onContinue.
                    HealthConnectStep(
                        { screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(true)) },
                        {
                            screenModel.screenModelScope.launch {
                                screenModel.connectHealthConnect()
                            }
                        },
                        {
                            screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(false))
                            screenModel.nextStep()
                        },
                        healthConnectStatus
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.HEIGHT, enter = enter, exit = exit) {
                    // The ruler step also gets availableHeightPx from the footer. Metric changes
                    // go through UPDATE_METRIC, the same event the weight and target steps send.
                    HeightStep(
                        profileData.gender,
                        profileData.heightCm,
                        profileData.metricSystem,
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
                        { height: Float -> screenModel.onEvent(StepsScreenEvent.UPDATE_HEIGHT(height)) },
                        availableHeightPx
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.WEIGHT, enter = enter, exit = exit) {
                    // The weight callback adds Random.nextFloat() / 1000, a value in [0, 0.001),
                    // to the picked weight. For example, 70 may be sent as 70.0004.
                    WeightStep(
                        profileData.heightCm,
                        profileData.metricSystem,
                        profileData.weightKg,
                        availableHeightPx,
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
                        { weight: Float ->
                            screenModel.onEvent(StepsScreenEvent.UPDATE_WEIGHT(Random.nextFloat() / 1000 + weight))
                        }
                    )
                }
                // Sends UPDATE_GOAL, while the mismatch dialog uses the separate
                // UPDATE_GOAL_PROFILE.
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.GOAL, enter = enter, exit = exit) {
                    GoalStep(profileData.dietGoal, profileData.gender) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_GOAL(it))
                    }
                }
                // Shows and edits targetWeightKg, the field the mismatch check reads from the UI
                // state's profile model. TWO_MORE and REALISTIC read targetEndWeightKg instead.
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.TARGET, enter = enter, exit = exit) {
                    TargetWeightStep(
                        profileData.heightCm,
                        profileData.weightKg,
                        profileData.metricSystem,
                        profileData.targetWeightKg,
                        availableHeightPx,
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
                        { target: Float -> screenModel.onEvent(StepsScreenEvent.UPDATE_TARGET_WEIGHT(target)) }
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.AGE, enter = enter, exit = exit) {
                    AgeStep(profileData.age) { age: Int ->
                        screenModel.onEvent(StepsScreenEvent.UPDATE_AGE(age))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.EVENT, enter = enter, exit = exit) {
                    // Two callbacks: one sends free text tied to a specific event, the other the
                    // chosen event.
                    EventStep(
                        profileData.event,
                        profileData.eventFreeText,
                        { event, text -> screenModel.onEvent(StepsScreenEvent.UPDATE_EVENT_FREE_TEXT(event, text)) },
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_EVENT(it)) }
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.EVENT_TIME, enter = enter, exit = exit) {
                    // The enabled flag is true for any event except NO. The stored eventTime
                    // string goes through toDate().toMillis() on each composition, and the picked
                    // date comes back as a Long.
                    EventTimeStep(
                        profileData.event != SpecificEventsEnum.NO,
                        profileData.eventTime.toDate().toMillis()
                    ) { date: Long ->
                        screenModel.onEvent(StepsScreenEvent.UPDATE_EVENT_DATE(date))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.SPEED, enter = enter, exit = exit) {
                    // The kcal figure comes from the UI state's profile model when there is one,
                    // else from the live profile. TDEE, gender, event, weights, event time and
                    // current speed all come from the live profile.
                    SpeedStep(
                        profileData.calculateTDEE(),
                        (uiState.profileDataModel ?: profileData).requiredValue(NutrientEnum.KCAL).toInt(),
                        profileData.gender,
                        profileData.event,
                        profileData.metricSystem,
                        profileData.weightKg,
                        profileData.targetWeightKg,
                        profileData.eventTime.toDate().toMillis(),
                        profileData.weightSpeed
                    ) { speed: Float ->
                        screenModel.onEvent(StepsScreenEvent.UPDATE_SPEED_DATE(speed))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.RESTRICTION, enter = enter, exit = exit) {
                    // Like the event step: free text per restriction and the restriction set go as
                    // separate events.
                    RestrictionStep(
                        profileData.restriction,
                        profileData.restrictionFreeText,
                        { event, text -> screenModel.onEvent(StepsScreenEvent.UPDATE_RESTRICTION_FREE_TEXT(event, text)) },
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_RESTRICTION(it)) }
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.PREFER, enter = enter, exit = exit) {
                    DietPreferStep(profileData.dietPrefer) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_DIET_PREFER(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.HEALTH, enter = enter, exit = exit) {
                    // The health conditions and their free text are sent as separate events, as in
                    // the restriction step.
                    HealthConditionStep(
                        profileData.healthCondition,
                        profileData.healthConditionFreeText,
                        { event, text -> screenModel.onEvent(StepsScreenEvent.UPDATE_HEALTH_CONDITION_FREE_TEXT(event, text)) },
                        { screenModel.onEvent(StepsScreenEvent.UPDATE_HEALTH_CONDITION(it)) }
                    )
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.NAME, enter = enter, exit = exit) {
                    NameStep(profileData.name) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_NAME(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.EXTRA, enter = enter, exit = exit) {
                    // extraTextChoice lives in the UI state, starting as YES for SETTINGS and NONE
                    // otherwise. The free text itself goes to the profile through the EXTRA_SECOND
                    // step.
                    ExtraStep(uiState.extraTextChoice, profileData.gender) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_EXTRA_CHOICE(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.SMART_REMINDER, enter = enter, exit = exit) {
                    val reminders = profileData.reminders
                    // Builds one model per SmartReminderEnums entry, in enum order. A saved
                    // reminder with the same id is used as is. Otherwise a new model is enabled by
                    // default only in MAIN with no saved list, and is disabled in every other
                    // case. Example: a saved list missing an id gives that reminder disabled, even
                    // in MAIN.
                    val reminderModels = SmartReminderEnums.entries.map { reminder ->
                        val existing = reminders?.firstOrNull { it.id == reminder.id }
                        var enabled = false
                        // Without saved reminders the main flow starts from the defaults
                        if (stepViewPurpose == StepViewPurpose.MAIN && reminders == null) {
                            enabled = reminder.defaultEnabled
                        }
                        existing ?: reminder.toSmartReminderModel(enabled)
                    }
                    SmartReminderStep(reminderModels, is24HourFormat) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_SMART_REMINDERS(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.EXTRA_SECOND, enter = enter, exit = exit) {
                    ExtraSecondStep(profileData.extraText) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_EXTRA_TEXT(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.LOG_READY, enter = enter, exit = exit) {
                    LogReadyStep(profileData.gender)
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.LOG_CHOICE, enter = enter, exit = exit) {
                    // The choice is kept in the UI state and decides LOG_CORE's behaviour, its
                    // button label and its readiness.
                    LogChoiceStep(uiState.logChoice) {
                        screenModel.onEvent(StepsScreenEvent.UPDATE_LOG_CHOICE(it))
                    }
                }
                AnimatedVisibility(visible = uiState.currentStep == StepViewEnum.LOG_CORE, enter = enter, exit = exit) {
                    // The callbacks write the picked path, the bitmap and the text into the screen
                    // model's state flows, which onContinue reads at finish. A scanned barcode
                    // shows the camera again before the code is stored.
                    LogCoreStep(
                        foodLogScreenModel,
                        uiState.logChoice,
                        galleryVisible,
                        cameraVisible,
                        { screenModel.setGalleryVisible(false) },
                        { screenModel.setCameraVisible(false) },
                        { path: String? -> screenModel.imagePath.update { path } },
                        { image -> screenModel.bitmapState.update { image } },
                        { text: String -> screenModel.foodTextState.update { text } },
                        { code: String ->
                            screenModel.setCameraVisible(true)
                            screenModel.barcodeState.update { code }
                        }
                    )
                }
            }
        }
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes, in order, the purpose name, the opening step name, then 1 and endStep's name, or
     * just 0. CREATOR reads in this order, so both must change together; renaming an enum constant
     * breaks reading a parcel written under the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepViewPurpose.name)
        dest.writeString(step.name)

        if (endStep != null) {
            dest.writeInt(1)
            dest.writeString(endStep.name)
        } else {
            dest.writeInt(0)
        }
    }

    /** The back press past the first step (BackHandler's body, also the Java holder's onBackPressed). */
    private fun goBack(
        focusManager: androidx.compose.ui.focus.FocusManager,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
        uiState: StepsUIState,
        screenModel: StepsScreenModel,
        navigator: cafe.adriel.voyager.navigator.Navigator,
        dietSummaryScreen: cafe.adriel.voyager.core.screen.Screen,
        homeScreen: cafe.adriel.voyager.core.screen.Screen,
    ) {
        focusManager.clearFocus()
        keyboardController?.hide()
        // Compares with the start step, not with order 0. Example: a flow opened at a step of
        // order 5 closes on back from 5 instead of going to 4, so earlier steps can't be reached
        // by back.
        if (uiState.currentStep.order() > uiState.startStep.order()) {
            screenModel.onEvent(StepsScreenEvent.PREVIOUS_STEP)
        } else {
            closeSteps(stepViewPurpose, navigator, dietSummaryScreen, homeScreen, false)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StepMainScreen> = object : Parcelable.Creator<StepMainScreen> {

            override fun createFromParcel(source: Parcel): StepMainScreen {
                // Reads in writeToParcel's order; a name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                val purpose = StepViewPurpose.valueOf(source.readString().orEmpty())
                val beginStep = StepViewEnum.valueOf(source.readString().orEmpty())

                // The 1 or 0 marker says whether an end step name follows.
                val next = if (source.readInt() == 1) {
                    StepViewEnum.valueOf(source.readString().orEmpty())
                } else {
                    null
                }

                return StepMainScreen(purpose, beginStep, next)
            }

            override fun newArray(size: Int): Array<StepMainScreen?> = arrayOfNulls(size)
        }

        /**
         * The back press past the first step, as Content's BackHandler does it, for the decompiled
         * holder StepMainLaunchAction (index 0): focus and keyboard are cleared, then the flow goes
         * one step back, or closes when it is at the step it was opened on.
         */
        @JvmStatic
        fun onBackPressed(
            focusManager: androidx.compose.ui.focus.FocusManager,
            keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
            uiState: State<*>,
            screenModel: StepsScreenModel,
            screen: StepMainScreen,
            navigator: cafe.adriel.voyager.navigator.Navigator,
            dietSummaryScreen: cafe.adriel.voyager.core.screen.Screen,
            homeScreen: cafe.adriel.voyager.core.screen.Screen,
        ): Any {
            // uiState must hold a StepsUIState or the cast throws ClassCastException. The Unit
            // result fits the Any return type all these static entry points share.
            screen.goBack(focusManager, keyboardController, uiState.value as StepsUIState, screenModel, navigator, dietSummaryScreen, homeScreen)
            return Unit
        }

        // The steps screen's callbacks as its Java holders call them (StepMainScreenCallback,
        // StepMainEventAction, StepMainScreenAction, StepMainDeferredAction): each does what the
        // matching lambda in Content does with the screen model.

        @JvmStatic fun onGoalMetricChanged(screenModel: StepsScreenModel, metric: MetricSystem): Any =
            screenModel.send(StepsScreenEvent.UPDATE_METRIC(metric))

        /**
         * The three metric entry points send the same UPDATE_METRIC event; they differ only in
         * name.
         */
        @JvmStatic fun onWeightMetricChanged(screenModel: StepsScreenModel, metric: MetricSystem): Any =
            screenModel.send(StepsScreenEvent.UPDATE_METRIC(metric))

        @JvmStatic fun onHeightMetricChanged(screenModel: StepsScreenModel, metric: MetricSystem): Any =
            screenModel.send(StepsScreenEvent.UPDATE_METRIC(metric))

        /** As the weight step's lambda: a random thousandth is added, so an equal weight still updates. */
        @JvmStatic fun onWeightChanged(screenModel: StepsScreenModel, weight: Float): Any =
            screenModel.send(StepsScreenEvent.UPDATE_WEIGHT(Random.nextFloat() / 1000 + weight))

        @JvmStatic fun onLogChoiceChanged(screenModel: StepsScreenModel, choice: StepLogChoice): Any =
            screenModel.send(StepsScreenEvent.UPDATE_LOG_CHOICE(choice))

        @JvmStatic fun onDietPreferChanged(screenModel: StepsScreenModel, prefer: DietPreferEnum): Any =
            screenModel.send(StepsScreenEvent.UPDATE_DIET_PREFER(prefer))

        @JvmStatic fun onAgeChanged(screenModel: StepsScreenModel, age: Int): Any =
            screenModel.send(StepsScreenEvent.UPDATE_AGE(age))

        @JvmStatic fun onExtraTextChanged(screenModel: StepsScreenModel, text: String): Any =
            screenModel.send(StepsScreenEvent.UPDATE_EXTRA_TEXT(text))

        @JvmStatic fun onTargetWeightChanged(screenModel: StepsScreenModel, target: Float): Any =
            screenModel.send(StepsScreenEvent.UPDATE_TARGET_WEIGHT(target))

        /**
         * The whole selected set is sent in one event.
         */
        @JvmStatic fun onRestrictionsChanged(screenModel: StepsScreenModel, restrictions: Set<RestrictionsEnum>): Any =
            screenModel.send(StepsScreenEvent.UPDATE_RESTRICTION(restrictions))

        @JvmStatic fun onExtraChoiceChanged(screenModel: StepsScreenModel, choice: StepExtraDetail): Any =
            screenModel.send(StepsScreenEvent.UPDATE_EXTRA_CHOICE(choice))

        @JvmStatic fun onEventChanged(screenModel: StepsScreenModel, event: SpecificEventsEnum): Any =
            screenModel.send(StepsScreenEvent.UPDATE_EVENT(event))

        @JvmStatic fun onDietGoalChanged(screenModel: StepsScreenModel, goal: DietaryGoalsEnum): Any =
            screenModel.send(StepsScreenEvent.UPDATE_GOAL(goal))

        @JvmStatic fun onHoldingReasonChanged(screenModel: StepsScreenModel, reason: HoldingReasonEnum): Any =
            screenModel.send(StepsScreenEvent.UPDATE_HOLDING(reason))

        @JvmStatic fun onActivityTypeChanged(screenModel: StepsScreenModel, activity: DailyActivityEnum): Any =
            screenModel.send(StepsScreenEvent.UPDATE_ACTIVE_DAILY(activity))

        @JvmStatic fun onHeightChanged(screenModel: StepsScreenModel, height: Float): Any =
            screenModel.send(StepsScreenEvent.UPDATE_HEIGHT(height))

        @JvmStatic fun onSpeedChanged(screenModel: StepsScreenModel, speed: Float): Any =
            screenModel.send(StepsScreenEvent.UPDATE_SPEED_DATE(speed))

        @JvmStatic fun onNameChanged(screenModel: StepsScreenModel, name: String): Any =
            screenModel.send(StepsScreenEvent.UPDATE_NAME(name))

        /**
         * The whole reminder list is sent in one event, as SmartReminderStep reports it.
         */
        @JvmStatic fun onItemsChanged(screenModel: StepsScreenModel, reminders: List<SmartReminderModel>): Any =
            screenModel.send(StepsScreenEvent.UPDATE_SMART_REMINDERS(reminders))

        @JvmStatic fun onHealthConditionsChanged(screenModel: StepsScreenModel, conditions: Set<HealthConditionEnum>): Any =
            screenModel.send(StepsScreenEvent.UPDATE_HEALTH_CONDITION(conditions))

        /** The log step's picked image path (LOG_CORE). */
        @JvmStatic fun pushTextFlow(screenModel: StepsScreenModel, path: String?): Any {
            // Writes the path that onContinue reads as pendingImage at finish; passing null stores
            // null.
            screenModel.imagePath.update { path }
            return Unit
        }

        /** The log step's captured image (LOG_CORE). */
        @JvmStatic fun setBitmapValue(screenModel: StepsScreenModel, image: Bitmap?): Any {
            // Stores the captured image in bitmapState; null is stored as is.
            screenModel.bitmapState.update { image }
            return Unit
        }

        /** The log step's food text (LOG_CORE). */
        @JvmStatic fun pushSecondaryTextFlow(screenModel: StepsScreenModel, text: String): Any {
            // Writes the text that onContinue reads as pendingText at finish.
            screenModel.foodTextState.update { text }
            return Unit
        }

        /** The log step's scanned barcode (LOG_CORE): the camera is shown again, as in Content. */
        @JvmStatic fun onHealthTextSubmitted(screenModel: StepsScreenModel, code: String): Any {
            // The camera is shown before the code is stored, the same order as Content's scan
            // callback.
            screenModel.setCameraVisible(true)
            screenModel.barcodeState.update { code }
            return Unit
        }

        @JvmStatic fun onOtherAppUsageChanged(screenModel: StepsScreenModel, usesOtherApp: Boolean): Any =
            screenModel.send(StepsScreenEvent.UPDATE_OTHER_APP_USAGE(usesOtherApp))

        @JvmStatic fun onGenderChanged(screenModel: StepsScreenModel, gender: Gender): Any =
            screenModel.send(StepsScreenEvent.UPDATE_GENDER(gender))

        @JvmStatic fun onEventDateChanged(screenModel: StepsScreenModel, date: Long): Any =
            screenModel.send(StepsScreenEvent.UPDATE_EVENT_DATE(date))

        @JvmStatic fun onRestrictionFreeTextChanged(screenModel: StepsScreenModel, restriction: RestrictionsEnum, text: String): Any =
            screenModel.send(StepsScreenEvent.UPDATE_RESTRICTION_FREE_TEXT(restriction, text))

        @JvmStatic fun onEventFreeTextChanged(screenModel: StepsScreenModel, event: SpecificEventsEnum, text: String): Any =
            screenModel.send(StepsScreenEvent.UPDATE_EVENT_FREE_TEXT(event, text))

        @JvmStatic fun onHealthConditionFreeTextChanged(screenModel: StepsScreenModel, condition: HealthConditionEnum, text: String): Any =
            screenModel.send(StepsScreenEvent.UPDATE_HEALTH_CONDITION_FREE_TEXT(condition, text))

        /** The start and Health Connect steps' "connect": the Health Connect dialog is shown. */
        @JvmStatic fun showHealthConnectDialog(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.HC_DIALOG_EVENT(true))

        /**
         * Sends the same event as showHealthConnectDialog.
         */
        @JvmStatic fun openHealthConnectDialog(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.HC_DIALOG_EVENT(true))

        /** Health Connect is connected in the screen model's scope. */
        @JvmStatic fun launchHealthSync(screenModel: StepsScreenModel): Any {
            screenModel.screenModelScope.launch { screenModel.connectHealthConnect() }
            return Unit
        }

        @JvmStatic fun launchHealthConnectRequest(screenModel: StepsScreenModel): Any {
            // Does the same as launchHealthSync: connects in screenModelScope and returns at once.
            screenModel.screenModelScope.launch { screenModel.connectHealthConnect() }
            return Unit
        }

        @JvmStatic fun onHealthConnectDialogDismissed(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.HC_DIALOG_EVENT(false))

        /**
         * Sends the same event as onHealthConnectDialogDismissed.
         */
        @JvmStatic fun hideHealthConnectDialog(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.HC_DIALOG_EVENT(false))

        /** The Health Connect step's skip: the dialog closes and the flow moves on. */
        @JvmStatic fun launchNavigationAction(screenModel: StepsScreenModel): Any {
            // Matches the HEALTH_CONNECT skip in Content and in the prompt section: the dialog is
            // hidden before nextStep, whose result is dropped.
            screenModel.send(StepsScreenEvent.HC_DIALOG_EVENT(false))
            screenModel.nextStep()
            return Unit
        }

        /**
         * The four dismiss entry points send the same DISMISS_MISMATCH_POPUP event.
         */
        @JvmStatic fun dismissMismatchPopup(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.DISMISS_MISMATCH_POPUP)

        @JvmStatic fun dismissMismatchDialog(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.DISMISS_MISMATCH_POPUP)

        @JvmStatic fun dismissPrimaryPopup(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.DISMISS_MISMATCH_POPUP)

        @JvmStatic fun dismissSecondaryPopup(screenModel: StepsScreenModel): Any =
            screenModel.send(StepsScreenEvent.DISMISS_MISMATCH_POPUP)

        /**
         * The goal-mismatch dialog's confirm, as in Content: the profile (state) with its target
         * and current weight; the goal becomes IMPROVED, WEIGHT_GAIN or WEIGHT_LOSS, then the flow
         * moves on.
         */
        @JvmStatic fun applyGoalCorrection(state: State<*>, targetWeightKg: Float, weightKg: Float, screenModel: StepsScreenModel): Any {
            // The state must hold a ProfileDataModel or the cast throws. Target and weight come
            // from the caller, which picks the fallback Content uses. Example: IMPROVED at 70 with
            // target 70 still becomes WEIGHT_GAIN, because an IMPROVED goal never takes the
            // IMPROVED result.
            val profileData = state.value as ProfileDataModel
            var goal = DietaryGoalsEnum.IMPROVED
            if (profileData.dietGoal == DietaryGoalsEnum.IMPROVED || !(abs(targetWeightKg - weightKg) < 0.2f)) {
                goal = DietaryGoalsEnum.WEIGHT_GAIN
                if (profileData.dietGoal == goal) {
                    goal = DietaryGoalsEnum.WEIGHT_LOSS
                }
            }
            screenModel.send(StepsScreenEvent.DISMISS_MISMATCH_POPUP)
            screenModel.send(StepsScreenEvent.UPDATE_GOAL_PROFILE(goal))
            screenModel.nextStep()
            return Unit
        }

        // The steps' sections (the AnimatedVisibility contents of Content) as the Java holders
        // call them with their composer (StepMainContentLambda, StepMainSectionLambda,
        // StepMainAnimationLambda, StepMainPanelLambda, StepMainOverlayLambda,
        // StepMainPickerLambda, StepMainSwitchLambda). Each draws the step Content draws there.

        @JvmStatic fun healthPromptSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(healthPromptSectionBridge, SectionArgs(state, screenModel), composer)

        /**
         * Each section entry point builds a fresh SectionArgs per call and ignores scope and
         * changed; the composer is passed on to showSection.
         */
        @JvmStatic fun dietGoalSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(dietGoalSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun ageSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(ageSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun eventSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(eventSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun eventDateSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(eventDateSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun restrictionSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(restrictionSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun genderSelectionSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(genderSelectionSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun dietPreferSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(dietPreferSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun healthConditionSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(healthConditionSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun nameSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(nameSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun extraTextSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(extraTextSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun logChoiceSelectionSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(logChoiceSelectionSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun otherAppSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(otherAppSectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun activitySection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(activitySectionBridge, SectionArgs(state, screenModel), composer)

        @JvmStatic fun holdingSection(state: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(holdingSectionBridge, SectionArgs(state, screenModel), composer)

        /** value is the footer's content index, which the ruler steps take. */
        @JvmStatic fun heightSection(state: State<*>, value: Int, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(heightSectionBridge, SectionArgs(state, screenModel, value = value), composer)

        /**
         * As in heightSection, value goes where Content passes availableHeightPx to the ruler
         * step.
         */
        @JvmStatic fun weightSection(state: State<*>, value: Int, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(weightSectionBridge, SectionArgs(state, screenModel, value = value), composer)

        @JvmStatic fun goalWeightSection(state: State<*>, value: Int, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(goalWeightSectionBridge, SectionArgs(state, screenModel, value = value), composer)

        /** The TIME_TO_GENERATE step. */
        @JvmStatic fun genderInfoSection(state: State<*>, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(genderInfoSectionBridge, SectionArgs(state, null), composer)

        /** The LOG_READY step. */
        @JvmStatic fun genderSection(state: State<*>, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(genderSectionBridge, SectionArgs(state, null), composer)

        /** The TWO_MORE step. */
        @JvmStatic fun weightGoalPrompt(state: State<*>, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(weightGoalPromptBridge, SectionArgs(state, null), composer)

        /** The REALISTIC step. */
        @JvmStatic fun weightDeltaSection(state: State<*>, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(weightDeltaSectionBridge, SectionArgs(state, null), composer)

        /** The SPEED step. */
        @JvmStatic fun energySection(state: State<*>, secondState: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(energySectionBridge, SectionArgs(state, screenModel, secondState = secondState), composer)

        /** The EXTRA step. */
        @JvmStatic fun extraDetailSection(state: State<*>, secondState: State<*>, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(extraDetailSectionBridge, SectionArgs(state, screenModel, secondState = secondState), composer)

        /** The SMART_REMINDER step; is24HourFormat is the system clock format. */
        @JvmStatic fun smartReminderSection(state: State<*>, is24HourFormat: Boolean, screenModel: StepsScreenModel, screen: StepMainScreen, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(smartReminderSectionBridge, SectionArgs(state, screenModel, flag = is24HourFormat, extra = screen), composer)

        /** The NOTIFICATIONS step: its ready flag and the permission request flag, as in Content. */
        @JvmStatic fun notificationPermissionSection(screenModel: StepsScreenModel, context: Context, notificationsReady: MutableState<Boolean>, requestPermission: MutableState<Boolean>, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(notificationPermissionSectionBridge, SectionArgs(null, screenModel, extra = context, extra2 = notificationsReady, extra3 = requestPermission), composer)

        /** The LOG_CORE step: the food log screen model, the gallery and camera flags. */
        @JvmStatic fun logChoiceSection(foodLogScreenModel: FoodLogScreenModel, state: State<*>, galleryVisible: Boolean, cameraVisible: Boolean, screenModel: StepsScreenModel, scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any =
            showSection(logChoiceSectionBridge, SectionArgs(state, screenModel, flag = galleryVisible, flag2 = cameraVisible, extra = foodLogScreenModel), composer)

        /**
         * Invokes the bridge with the caller's composer and a changed mask of 0, so the bridge
         * composes within the caller's composition. The cast throws if the bridge is not a
         * ComposableLambda.
         */
        private fun showSection(bridge: @Composable (SectionArgs) -> Unit, args: SectionArgs, composer: Composer): Any {
            (bridge as ComposableLambda).invoke(args, composer, 0)
            return Unit
        }

        /** onEvent, answering Unit as the holders' lambdas do. */
        private fun StepsScreenModel.send(event: StepsScreenEvent): Any {
            // Returns Unit as Any, so each entry point can be a single expression.
            onEvent(event)
            return Unit
        }
    }
}

/** A section's captured values, as its Java holder passes them. */
private class SectionArgs(
    val state: State<*>?,
    val screenModel: StepsScreenModel?,
    val value: Int = 0,
    val secondState: State<*>? = null,
    val flag: Boolean = false,
    val flag2: Boolean = false,
    val extra: Any? = null,
    val extra2: Any? = null,
    val extra3: Any? = null,
)

/** The profile the section shows: the captured state's, else the screen model's. */
private val SectionArgs.profile: ProfileDataModel
    get() = state?.value as? ProfileDataModel ?: secondState?.value as? ProfileDataModel ?: screenModel!!.profileData.value

/** The steps' UI state: the captured state's, else the screen model's. */
private val SectionArgs.ui: StepsUIState
    get() = state?.value as? StepsUIState ?: secondState?.value as? StepsUIState ?: screenModel!!.uiState.value

/**
 * Throws when the section was built with a null model. The four sections built without one read
 * only profile, which also falls back to the model, so their state must hold a ProfileDataModel.
 */
private val SectionArgs.model: StepsScreenModel get() = screenModel!!

/**
 * Collects the permission status itself, since the section entry point does not pass it. Its skip
 * matches launchNavigationAction.
 */
private val healthPromptSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val screenModel = a.model
    val healthConnectStatus by screenModel.healthConnect.permissionStatus.collectAsState()
    HealthConnectStep(
        { screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(true)) },
        { screenModel.screenModelScope.launch { screenModel.connectHealthConnect() } },
        {
            screenModel.onEvent(StepsScreenEvent.HC_DIALOG_EVENT(false))
            screenModel.nextStep()
        },
        healthConnectStatus
    )
}

/**
 * profile is read twice, and each read takes the state's current value.
 */
private val dietGoalSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    GoalStep(a.profile.dietGoal, a.profile.gender) { a.model.onEvent(StepsScreenEvent.UPDATE_GOAL(it)) }
}

private val ageSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    AgeStep(a.profile.age) { age: Int -> a.model.onEvent(StepsScreenEvent.UPDATE_AGE(age)) }
}

private val eventSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    EventStep(
        a.profile.event,
        a.profile.eventFreeText,
        { event, text -> a.model.onEvent(StepsScreenEvent.UPDATE_EVENT_FREE_TEXT(event, text)) },
        { a.model.onEvent(StepsScreenEvent.UPDATE_EVENT(it)) }
    )
}

/**
 * Same enabled rule and date conversion as Content's EVENT_TIME step.
 */
private val eventDateSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    EventTimeStep(a.profile.event != SpecificEventsEnum.NO, a.profile.eventTime.toDate().toMillis()) { date: Long ->
        a.model.onEvent(StepsScreenEvent.UPDATE_EVENT_DATE(date))
    }
}

private val restrictionSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    RestrictionStep(
        a.profile.restriction,
        a.profile.restrictionFreeText,
        { event, text -> a.model.onEvent(StepsScreenEvent.UPDATE_RESTRICTION_FREE_TEXT(event, text)) },
        { a.model.onEvent(StepsScreenEvent.UPDATE_RESTRICTION(it)) }
    )
}

private val genderSelectionSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    GenderStep(a.profile.gender) { a.model.onEvent(StepsScreenEvent.UPDATE_GENDER(it)) }
}

private val dietPreferSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    DietPreferStep(a.profile.dietPrefer) { a.model.onEvent(StepsScreenEvent.UPDATE_DIET_PREFER(it)) }
}

private val healthConditionSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    HealthConditionStep(
        a.profile.healthCondition,
        a.profile.healthConditionFreeText,
        { event, text -> a.model.onEvent(StepsScreenEvent.UPDATE_HEALTH_CONDITION_FREE_TEXT(event, text)) },
        { a.model.onEvent(StepsScreenEvent.UPDATE_HEALTH_CONDITION(it)) }
    )
}

private val nameSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    NameStep(a.profile.name) { a.model.onEvent(StepsScreenEvent.UPDATE_NAME(it)) }
}

private val extraTextSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    ExtraSecondStep(a.profile.extraText) { a.model.onEvent(StepsScreenEvent.UPDATE_EXTRA_TEXT(it)) }
}

/**
 * Reads logChoice from the UI state, not from the profile.
 */
private val logChoiceSelectionSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    LogChoiceStep(a.ui.logChoice) { a.model.onEvent(StepsScreenEvent.UPDATE_LOG_CHOICE(it)) }
}

private val otherAppSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    OtherAppsStep(a.profile.otherApp) { usesOtherApp: Boolean ->
        a.model.onEvent(StepsScreenEvent.UPDATE_OTHER_APP_USAGE(usesOtherApp))
    }
}

/**
 * The BMR is calculated from the profile at composition, as in Content.
 */
private val activitySectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val profileData = a.profile
    ActivityStep(profileData.calculateBMR(), profileData.gender, profileData.activityType) {
        a.model.onEvent(StepsScreenEvent.UPDATE_ACTIVE_DAILY(it))
    }
}

private val holdingSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    HoldingStep(a.profile.holdingReason) { a.model.onEvent(StepsScreenEvent.UPDATE_HOLDING(it)) }
}

private val heightSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val profileData = a.profile
    HeightStep(
        profileData.gender,
        profileData.heightCm,
        profileData.metricSystem,
        { a.model.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
        { height: Float -> a.model.onEvent(StepsScreenEvent.UPDATE_HEIGHT(height)) },
        a.value
    )
}

/**
 * Adds the same random offset below 0.001 as Content's weight step.
 */
private val weightSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val profileData = a.profile
    WeightStep(
        profileData.heightCm,
        profileData.metricSystem,
        profileData.weightKg,
        a.value,
        { a.model.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
        { weight: Float -> a.model.onEvent(StepsScreenEvent.UPDATE_WEIGHT(Random.nextFloat() / 1000 + weight)) }
    )
}

private val goalWeightSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val profileData = a.profile
    TargetWeightStep(
        profileData.heightCm,
        profileData.weightKg,
        profileData.metricSystem,
        profileData.targetWeightKg,
        a.value,
        { a.model.onEvent(StepsScreenEvent.UPDATE_METRIC(it)) },
        { target: Float -> a.model.onEvent(StepsScreenEvent.UPDATE_TARGET_WEIGHT(target)) }
    )
}

private val genderInfoSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    TimeToGenerateStep(a.profile.gender)
}

private val genderSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    LogReadyStep(a.profile.gender)
}

private val weightGoalPromptBridge: @Composable (SectionArgs) -> Unit = { a ->
    TwoMoreStep(a.profile.targetEndWeightKg - a.profile.weightKg > 0.0f)
}

private val weightDeltaSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    RealisticStep(a.profile.targetEndWeightKg - a.profile.weightKg, a.profile.metricSystem)
}

/**
 * profile and ui each take whichever of state and secondState holds their type, so the two states
 * may come in either order. The kcal figure prefers the UI state's profile model.
 */
private val energySectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val profileData = a.profile
    SpeedStep(
        profileData.calculateTDEE(),
        (a.ui.profileDataModel ?: profileData).requiredValue(NutrientEnum.KCAL).toInt(),
        profileData.gender,
        profileData.event,
        profileData.metricSystem,
        profileData.weightKg,
        profileData.targetWeightKg,
        profileData.eventTime.toDate().toMillis(),
        profileData.weightSpeed
    ) { speed: Float ->
        a.model.onEvent(StepsScreenEvent.UPDATE_SPEED_DATE(speed))
    }
}

/**
 * extraTextChoice comes from the UI state and gender from the profile, whichever order the two
 * states come in.
 */
private val extraDetailSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    ExtraStep(a.ui.extraTextChoice, a.profile.gender) { a.model.onEvent(StepsScreenEvent.UPDATE_EXTRA_CHOICE(it)) }
}

/**
 * The screen in extra supplies the purpose for the MAIN default rule, and flag is the clock
 * format. The reminders are built as in Content.
 */
private val smartReminderSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val screen = a.extra as StepMainScreen
    val reminders = a.profile.reminders
    val reminderModels = SmartReminderEnums.entries.map { reminder ->
        val existing = reminders?.firstOrNull { it.id == reminder.id }
        var enabled = false
        if (screen.stepViewPurpose == StepViewPurpose.MAIN && reminders == null) {
            enabled = reminder.defaultEnabled
        }
        existing ?: reminder.toSmartReminderModel(enabled)
    }
    SmartReminderStep(reminderModels, a.flag) { a.model.onEvent(StepsScreenEvent.UPDATE_SMART_REMINDERS(it)) }
}

/**
 * extra, extra2 and extra3 must be the Context and the two MutableState<Boolean>, in the order
 * notificationPermissionSection passes them. The unchecked casts don't verify the Boolean type.
 */
@Suppress("UNCHECKED_CAST")
private val notificationPermissionSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val screenModel = a.model
    val context = a.extra as Context
    val notificationsReady = a.extra2 as MutableState<Boolean>
    val requestNotificationPermission = a.extra3 as MutableState<Boolean>
    NotificationsStep()
    if (!screenModel.hasNotificationPermission()) {
        // Writes through the caller's MutableState, so its owner sees the lock. The effect runs
        // once each time the section enters composition.
        notificationsReady.value = false
        LaunchedEffect(Unit) {
            screenModel.onEvent(StepsScreenEvent.NOTIFICATION_CREATE(context as Activity))
            requestNotificationPermission.value = true
        }
    }
}

/**
 * flag and flag2 are the gallery and camera visibility, and extra is the food log model. The
 * callbacks match Content's LOG_CORE step.
 */
private val logChoiceSectionBridge: @Composable (SectionArgs) -> Unit = { a ->
    val screenModel = a.model
    LogCoreStep(
        a.extra as FoodLogScreenModel,
        a.ui.logChoice,
        a.flag,
        a.flag2,
        { screenModel.setGalleryVisible(false) },
        { screenModel.setCameraVisible(false) },
        { path: String? -> screenModel.imagePath.update { path } },
        { image -> screenModel.bitmapState.update { image } },
        { text: String -> screenModel.foodTextState.update { text } },
        { code: String ->
            screenModel.setCameraVisible(true)
            screenModel.barcodeState.update { code }
        }
    )
}
