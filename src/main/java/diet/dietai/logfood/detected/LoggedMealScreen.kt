/*
 * Shows one logged meal through a Voyager screen and lets the user edit it, save it, delete it or
 * leave it. Content builds a screen model from randomId and fromSteps, collects its flows, and
 * keeps every dialog's visibility in remembered state. Each dialog confirm and each content
 * callback becomes either a LoggedMealEvents value passed to viewModel.onEvent or a router call.
 * Handlers stored under resultKey in the navigator-scoped PendingActionsModel let other screens
 * push ingredient changes back into this model. Leaving with unsaved changes goes through a
 * discard dialog, and the screen parcels itself as its two constructor values.
 */
package diet.dietai.logfood.detected

import android.Manifest
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.utils.TimeUtils.serverTimeElapsedRealtime
import diet.dietai.core.common.utils.TimeUtils.serverTimeMillis
import diet.dietai.core.common.utils.signInAskInterval
import diet.dietai.core.ui.auth.SignInStateScreenModel
import diet.dietai.core.ui.base.AppAlertDialog
import diet.dietai.core.ui.dialogs.DateTimePickerDialog
import diet.dietai.core.ui.dialogs.ImagePreviewDialog
import diet.dietai.core.ui.dialogs.MealInfoDialog
import diet.dietai.core.ui.dialogs.MealNameDialog
import diet.dietai.core.ui.dialogs.MealTypeDialog
import diet.dietai.core.ui.dialogs.PortionDialog
import diet.dietai.core.ui.dialogs.SignInPromptDialog
import diet.dietai.core.ui.dialogs.UnitUpdateDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.DietResulScreenParams
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.domain.model.UserAuthType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import app.navigation.DietResultMainScreen as DietResultScreenProvider
import prefs.repo
import profile.UserProfileScreenModel
import input.context
import cafe.adriel.voyager.navigator.d
import cafe.adriel.voyager.navigator.e
import cafe.adriel.voyager.navigator.f
import cafe.adriel.voyager.navigator.g
import diet.dietai.feature.steps.content.startListening

/**
 * Parcelable screen whose whole state is randomId and fromSteps; everything else is rebuilt from
 * the screen model on composition.
 */
class LoggedMealScreen(
    val randomId: String,
    val fromSteps: Boolean
) : BaseScreen {

    /**
     * Computed once per instance, so two screens built with the same randomId still get distinct
     * keys.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        // The assisted factory receives the initial LoggedMealState, so the model is created with
        // this screen's randomId and fromSteps.
        val viewModel = getScreenModel<LoggedMealScreenModel, LoggedMealScreenModelFactory> { factory ->
            factory.create(LoggedMealState(randomId, fromSteps))
        }
        val signInStateScreenModel = getScreenModel<SignInStateScreenModel>()
        val userProfileViewModel = getScreenModel<UserProfileScreenModel>()
        // Scoped to the navigator rather than this screen, so handlers registered in it stay
        // reachable from the other screens on the same stack.
        val pendingAction = navigator.getNavigatorScreenModel<PendingActionsModel>()

        val router = viewModel.router
        val contextProvider = viewModel.contextProvider
        val userAuthModel = viewModel.userAuth.collectAsState()

        // Assigned on every composition, so the screen model always points at the navigator-scoped
        // instance.
        viewModel.pendingActions = pendingAction
        val loggedMeal = viewModel.meal.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()

        val profileData = viewModel.profile.collectAsState()

        // All three observers share resultKey, so results sent from meal detail, log food and
        // shared flows all reach this screen model.
        router.ObserveMealDetailResult(viewModel.resultKey())
        router.ObserveLogFoodResult(viewModel.resultKey())
        router.ObserveSharedResult(viewModel.resultKey())

        // May be null; a null value blocks the jump to the diet result screen and sends the save
        // callback to UPDATE_LOGGED_MEAL instead.
        val calories = viewModel.weeklyPlan().collectAsState().value
        val spokenText = remember { mutableStateOf(TextFieldValue("")) }
        // Checked once, on first composition; afterwards only the permission result callback
        // changes it.
        val hasAudioPermission = remember {
            mutableStateOf(
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            )
        }
        val progress = remember { mutableFloatStateOf(0f) }

        val showAudioRecorder = remember {
            mutableStateOf(false)
        }

        // Restarts whenever the flag flips, but listening starts only on the change to true.
        LaunchedEffect(showAudioRecorder.value) {
            if (showAudioRecorder.value) {
                // The second callback replaces only the text of the field value, keeping its
                // selection and composition.
                userProfileViewModel.startListening(
                    context,
                    { progress.floatValue = it },
                    { spokenText.value = spokenText.value.copy(text = it) }
                )
            }
        }

        // Denial leaves the recorder hidden; only a granted result opens it.
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                hasAudioPermission.value = true
                showAudioRecorder.value = true
            } else {
                hasAudioPermission.value = false
            }
        }

        val isMealTypeSelectionDialogShow = remember {
            mutableStateOf(
                false
            )
        }

        val isMealNameEditingDialogShow = remember {
            mutableStateOf(
                false
            )
        }

        // Guests who did not come from the steps flow are asked to sign in again once the configured interval has passed.
        val showLastSignInDialog = remember {
            // Computed once per composition lifetime, so the interval is not re-checked while the
            // screen stays open.
            mutableStateOf(
                if (!fromSteps && userAuthModel.value.authType != UserAuthType.GOOGLE) {
                    // Server-corrected clock: the server time plus the elapsed time since it was
                    // captured, for example 1_000_000 + (8_000 − 5_000) = 1_003_000. Without both
                    // values the device clock is used.
                    val now = if (serverTimeMillis > 0L && serverTimeElapsedRealtime > 0L) {
                        serverTimeMillis + (SystemClock.elapsedRealtime() - serverTimeElapsedRealtime)
                    } else {
                        LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    }
                    // A missing stored date reads as 0, so the prompt shows as soon as the current
                    // time exceeds signInAskInterval.
                    now - repo.getLong("__setLastSignInAskDate", 0L) > signInAskInterval
                } else {
                    false
                }
            )
        }

        val isTimePickerDialogShown = remember {
            mutableStateOf(
                false
            )
        }

        val isPortionSelectionDialogShown = remember {
            mutableStateOf(
                false
            )
        }

        val showMealInfoDialog = remember {
            mutableStateOf(
                false
            )
        }

        val unitUpdateDialogData = remember {
            mutableStateOf<UnitUpdateDialogDataV2?>(
                null
            )
        }

        val showMealImageDialog = remember {
            mutableStateOf(
                false
            )
        }

        val showInputTextDialog = remember {
            mutableStateOf(
                false
            )
        }

        val showDiscardMessageDialog = remember {
            mutableStateOf(
                false
            )
        }

        val isProUser = viewModel.billing.isBillingActive.collectAsState()

        // Writing the ask time as soon as the prompt becomes visible makes the next interval start
        // from this display, whether or not the user signs in.
        LaunchedEffect(showLastSignInDialog.value) {
            if (showLastSignInDialog.value) {
                repo.putLong(
                    "__setLastSignInAskDate",
                    if (serverTimeMillis > 0L && serverTimeElapsedRealtime > 0L) {
                        serverTimeMillis + (SystemClock.elapsedRealtime() - serverTimeElapsedRealtime)
                    } else {
                        System.currentTimeMillis()
                    }
                )
            }
        }
        // Set by the save callback and consumed during composition rather than in the callback
        // itself.
        val shouldOpenDietResult = remember { mutableStateOf(false) }

        if (shouldOpenDietResult.value) {
            // Cleared before navigating, so a later recomposition does not open the diet result
            // screen a second time.
            shouldOpenDietResult.value = false
            if (calories != null) {
                val screen = rememberScreen(DietResultScreenProvider(DietResulScreenParams(calories)))
                if (navigator.e.a()) {
                    navigator.d()
                    navigator.f(screen)
                } else {
                    navigator.g(screen)
                }
            }
        }

        val meal = loggedMeal.value
        // Nothing is drawn while the meal is null; every dialog and the content wait for the first
        // loaded value.
        if (meal != null) {
            // The visible argument repeats the Google check, so a user who signs in with Google
            // while the screen is open has the prompt hidden even though the flag is still true.
            SignInPromptDialog(
                { signInStateScreenModel.login() },
                { showLastSignInDialog.value = false },
                showLastSignInDialog.value && userAuthModel.value.authType != UserAuthType.GOOGLE,
                viewModel.auth.isSigningIn.collectAsState().value
            )

            ImagePreviewDialog(showMealImageDialog.value, null, meal.image) {
                showMealImageDialog.value = false
            }

            // Shows meal.showText; both buttons only close the dialog.
            AppAlertDialog(
                showInputTextDialog.value,
                meal.showText,
                onDismiss = { showInputTextDialog.value = false },
                onConfirm = { showInputTextDialog.value = false }
            )

            MealTypeDialog(
                isMealTypeSelectionDialogShow.value,
                meal.mealTypeEnum,
                { isMealTypeSelectionDialogShow.value = false }
            ) { mealType ->
                viewModel.onEvent(LoggedMealEvents.UPDATE_MEAL_TYPE(mealType))
            }

            // A null meal name is edited as an empty string.
            MealNameDialog(
                isMealNameEditingDialogShow.value,
                meal.name ?: "",
                { isMealNameEditingDialogShow.value = false }
            ) { name ->
                viewModel.onEvent(LoggedMealEvents.UPDATE_NAME(name))
            }

            // Converts the stored epoch millis into a local date-time in the device zone, for
            // example to seed the picker.
            val mealTime = Instant.ofEpochMilli(meal.date).atZone(ZoneId.systemDefault()).toLocalDateTime()
            DateTimePickerDialog(
                isTimePickerDialogShown.value,
                mealTime,
                DateFormat.is24HourFormat(contextProvider.context),
                LocalDate.MIN,
                { isTimePickerDialogShown.value = false }
            ) { dateTime ->
                viewModel.onEvent(LoggedMealEvents.UPDATE_DATE(dateTime))
            }

            PortionDialog(
                isPortionSelectionDialogShown.value,
                meal.portion,
                { isPortionSelectionDialogShown.value = false }
            ) { portion ->
                viewModel.onEvent(LoggedMealEvents.UPDATE_PORTION(portion))
            }

            MealInfoDialog(showMealInfoDialog.value) {
                showMealInfoDialog.value = false
            }

            // Copied into a local so it can be smart-cast; the dialog exists only while this is
            // non-null, and dismissing it clears it.
            val unitDialogData = unitUpdateDialogData.value
            if (unitDialogData != null) {
                // The dialog gets whole-meal amounts: with portion 2, choosing 300 g stores 150 g
                // per portion.
                UnitUpdateDialog(
                    unitDialogData.amount,
                    unitDialogData.selectedUnit,
                    unitDialogData.selectableUnits,
                    { unitUpdateDialogData.value = null }
                ) { selection: Pair<Double, NutrientUnit> ->
                    // The dialog works with the amount for the whole meal; the stored amount is per portion.
                    viewModel.onEvent(
                        LoggedMealEvents.UPDATE_UNIT(
                            UnitUpdateDialogDataV2(
                                unitDialogData.listId,
                                selection.first / meal.portion,
                                selection.second,
                                unitDialogData.selectableUnits
                            )
                        )
                    )
                }
            }

            // Keyed on Unit, so collection starts once when the meal first loads and is cancelled
            // only when this block leaves composition.
            LaunchedEffect(Unit) {
                viewModel.closeEvents.collect {
                    if (navigator.e.a()) {
                        navigator.d()
                    } else {
                        navigator.e()
                    }
                }
            }

            // Each composition overwrites the entry under resultKey with a lambda that forwards to
            // onEvent, so each map holds one handler per key, the latest one.
            pendingAction.nutrientsUpdates[viewModel.resultKey()] =
                { ingredient: MealIngredientWithNutrients, listId: String ->
                    viewModel.onEvent(LoggedMealEvents.UPDATE_NUTRIENTS(listId, ingredient))
                }
            pendingAction.ingredientNameUpdates[viewModel.resultKey()] = { name: String, listId: String ->
                viewModel.onEvent(LoggedMealEvents.UPDATE_NAME_INGREDIENT(listId, name))
            }
            pendingAction.addMoreRequests[viewModel.resultKey()] = { data: LoggedMealSharedData ->
                viewModel.onEvent(LoggedMealEvents.ADD_MORE(data))
            }

            // Each of the three buttons reports its own code to onDiscardDialogAction. Confirm
            // also saves through UPDATE_LOGGED_MEAL, and neutral leaves the screen without saving.
            AppAlertDialog(
                showDiscardMessageDialog.value,
                stringResource(2131887583),
                onDismiss = {
                    viewModel.onDiscardDialogAction(2)
                    showDiscardMessageDialog.value = false
                },
                onConfirm = {
                    viewModel.onDiscardDialogAction(1)
                    viewModel.onEvent(LoggedMealEvents.UPDATE_LOGGED_MEAL)
                    showDiscardMessageDialog.value = false
                },
                onNeutral = {
                    viewModel.onDiscardDialogAction(3)
                    showDiscardMessageDialog.value = false
                    if (navigator.e.a()) {
                        navigator.d()
                    } else {
                        navigator.e()
                    }
                },
                confirmText = stringResource(2131887396),
                neutralText = stringResource(2131886802),
            )

            // Reads the StateFlow value directly, so the check uses the latest meal even between
            // recompositions.
            val currentMeal = viewModel.meal.value
            val savedMeal = viewModel.savedMeal
            // Back is intercepted only when both meals exist and differ; otherwise the system back
            // behaves as usual.
            BackHandler(currentMeal != null && savedMeal != null && !currentMeal.isSame(savedMeal)) {
                showDiscardMessageDialog.value = true
            }

            // Arguments are positional, so the order of these lambdas must match
            // LoggedMealContent's parameter order exactly.
            LoggedMealContent(
                viewModel.scrollState(),
                { listId: String -> viewModel.listState(listId) },
                fromSteps,
                DateFormat.is24HourFormat(contextProvider.context),
                meal,
                isLoading.value,
                profileData.value,
                isProUser.value,
                { ingredient: MealIngredientWithNutrients, listId: String ->
                    router.openMealDetail(
                        MealDetailScreenParams(
                            ingredient,
                            meal.portion,
                            listId,
                            randomId = randomId,
                            callerScreenId = viewModel.screenId
                        ),
                        viewModel.screenId
                    )
                },
                {
                    // Recomputed from meal.date, so the log food screen opens at the meal's own
                    // time and type, with this screen's id as the caller.
                    val time = Instant.ofEpochMilli(meal.date).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    router.openLogFood(
                        LogFoodScreenScreenParams(meal.mealTypeEnum, time, null, null, viewModel.screenId),
                        viewModel.screenId
                    )
                },
                { isMealTypeSelectionDialogShow.value = true },
                {
                    // Same unsaved-change test as the BackHandler, so the on-screen back button
                    // and the system back act alike.
                    val current = viewModel.meal.value
                    val saved = viewModel.savedMeal
                    if (current != null && saved != null && !current.isSame(saved)) {
                        showDiscardMessageDialog.value = true
                    } else if (navigator.e.a()) {
                        navigator.d()
                    } else {
                        navigator.e()
                    }
                },
                { isMealNameEditingDialogShow.value = true },
                { isTimePickerDialogShown.value = true },
                { isPortionSelectionDialogShown.value = true },
                { listId: String ->
                    val ingredient = meal.ingredients
                        .firstOrNull { it.listId == listId }
                        ?.mealIngredientWithNutrients
                    // Amounts and units depend on the profile's metric setting. An ingredient that
                    // is not found yields 0.0 grams with the single option (GRAM, 1.0). A null
                    // serving list falls back to the default serving unit with amount 1.0.
                    unitUpdateDialogData.value = UnitUpdateDialogDataV2(
                        listId,
                        ingredient?.getServingAmount(meal.portion, profileData.value.metricSystem) ?: 0.0,
                        ingredient?.getServingUnit(profileData.value.metricSystem) ?: NutrientUnit.GRAM,
                        ingredient?.getServings(profileData.value.metricSystem)?.map { Pair(it.unit, it.amount) }
                            ?: listOf(
                                Pair(
                                    ingredient?.getDefaultServing(profileData.value.metricSystem)
                                        ?: NutrientUnit.GRAM,
                                    1.0
                                )
                            )
                    )
                },
                { listId: String -> viewModel.onEvent(LoggedMealEvents.ITEM_SELECTED(listId)) },
                {
                    // From the steps flow with a plan loaded, saving only schedules the diet
                    // result jump and does not send UPDATE_LOGGED_MEAL.
                    if (fromSteps && calories != null) {
                        shouldOpenDietResult.value = true
                    } else {
                        viewModel.onEvent(LoggedMealEvents.UPDATE_LOGGED_MEAL)
                    }
                },
                { viewModel.billing.launchPaywall("logged_meal") },
                { showMealInfoDialog.value = true },
                { viewModel.onEvent(LoggedMealEvents.UPDATE_SAVED) },
                { viewModel.onEvent(LoggedMealEvents.DELETE) },
                {
                    // An image takes precedence; the text dialog opens only when there is no image
                    // and text input exists.
                    if (meal.image != null) {
                        showMealImageDialog.value = true
                    } else if (meal.textInput != null) {
                        showInputTextDialog.value = true
                    }
                },
                { showInputTextDialog.value = true },
                { nutrient: NutrientEnum ->
                    router.openNutrientDetail(NutrientDetailScreenParams(nutrient))
                },
                { showInputTextDialog.value = true },
                { enabled: Boolean -> viewModel.settings.setFlag("meal", enabled) }
            )
        }
    }

    /**
     * Parcelable creator; it must read fields in the same order and types as writeToParcel writes
     * them.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedMealScreen> = object : Parcelable.Creator<LoggedMealScreen> {
            override fun createFromParcel(parcel: Parcel): LoggedMealScreen {
                // Reads the string and then the int; any nonzero int means fromSteps, and a null
                // string throws.
                return LoggedMealScreen(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LoggedMealScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes randomId and then fromSteps as 1 or 0, the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(randomId)
        dest.writeInt(if (fromSteps) 1 else 0)
    }
}
