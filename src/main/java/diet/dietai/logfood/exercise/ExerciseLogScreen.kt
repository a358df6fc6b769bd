/*
 * Drives an exercise-logging screen. Content builds a screen model from params, collects its flows
 * (exercises, rows, profile, dialog flags and selected date) and renders LogFoodScreen with a
 * date-time dialog, a per-exercise dialog and a new-exercise dialog. User actions become
 * ExerciseLogScreenEvents sent through screenModel.onEvent. The model's event flow is handed to
 * ExerciseLoggedCollector with the navigator. The companion's static functions send the same
 * events for outside callers, and parceling keeps only params.
 */
package diet.dietai.logfood.exercise

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.ui.dialogs.showDateTimeDialog
import diet.dietai.core.ui.dialogs.showExerciseDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.feature.dietresult.main.ScreenParcelCreator
import diet.dietai.logfood.ui.ExerciseDialog
import input.context
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.Triple

class ExerciseLogScreen(
    val params: ExerciseLogScreenParams,
) : BaseScreen {
    /**
     * Each instance gets a fresh random key, so two screens built from equal params never share
     * one.
     */
    override val key: String = AppUtils.randomUuid()

    companion object {
        // Parcelable looks for a static CREATOR field, which @JvmField exposes; the cast to the
        // typed creator is unchecked.
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseLogScreen> = ScreenParcelCreator(13) as Parcelable.Creator<ExerciseLogScreen>

        /** Content's exercise-row callback (onFilter) as the decompiled holder TabStateCallback calls it: the unit to edit. */
        @JvmStatic
        fun onExerciseSelected(selectedExercise: androidx.compose.runtime.MutableState<in ExerciseUnit?>, item: ExerciseItemData) {
            // Builds the same unit as Content's onFilter. When this state is Content's
            // selectedExercise, a non-null value is what opens the per-exercise dialog.
            selectedExercise.value = ExerciseUnit(item.exercise.id, item.levelEnums, item.minutes, item.calorie)
        }

        // The screen's event lambdas as the shrunk build's callbacks (ExerciseLogCallback, ExerciseLogThunk)
        // call them: each sends Content's event for it to the model.

        /** The new-exercise dialog's text, parsed into a draft exercise. */
        @JvmStatic
        fun sendNewExerciseFromText(viewModel: ExerciseLogViewModel, text: String): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT(text))
            // Sending the event is the only effect; Unit is returned typed as Any, as in the other
            // senders below.
            return Unit
        }

        /** A tapped exercise row: its exercise is selected or deselected. */
        @JvmStatic
        fun onExerciseUpdated(viewModel: ExerciseLogViewModel, item: ExerciseItemData): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.UPDATE_SELECTED(item.exercise))
            return Unit
        }

        /** The date picker's confirmed date. */
        @JvmStatic
        fun onDateChanged(viewModel: ExerciseLogViewModel, date: LocalDateTime): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.UPDATE_DATE(date))
            return Unit
        }

        /** The new-exercise dialog closed. */
        @JvmStatic
        fun dismissNewExercise(viewModel: ExerciseLogViewModel): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.DISMISS_NEW_EXERCISE)
            return Unit
        }

        /** The new-exercise dialog opened. */
        @JvmStatic
        fun showNewExercise(viewModel: ExerciseLogViewModel): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.SHOW_NEW_EXERCISE)
            return Unit
        }

        /** The selected exercises saved as logs. */
        @JvmStatic
        fun onSaveLogs(viewModel: ExerciseLogViewModel): Any {
            viewModel.onEvent(ExerciseLogScreenEvents.SAVE_LOGS)
            return Unit
        }

        /** The screen's back action: the navigator pops it (NavigationLambda). */
        @JvmStatic
        fun popScreen(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            navigator.pop()
            return Unit
        }
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only params is written; key isn't, so a rebuilt screen gets a new random key.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(params, flags)
    }

    @Composable
    override fun Content() {
        val navigator: Navigator = LocalNavigator.currentOrThrow

        // remember keeps these across recompositions only, not across a configuration change.
        val timeDialogVisible = remember { mutableStateOf(false) }
        val selectedExercise = remember { mutableStateOf<ExerciseUnit?>(null) }
        // The factory receives a state that wraps params, so the model starts from the screen's
        // arguments.
        val screenModel = getScreenModel<ExerciseLogScreenModel, ExerciseLogScreenModelFactory> { factory ->
            factory.create(ExerciseLogScreenState(params))
        }
        val exerciseList: List<ExerciseModel> by screenModel.exerciseList.collectAsState()
        val exerciseItems by screenModel.exerciseItems.collectAsState()
        val profile: ProfileDataModel by screenModel.dateProfile.collectAsState()
        val showNewExerciseDialog: Boolean by screenModel.newExerciseDialogVisibleFlow.collectAsState()
        val newExercise: Boolean by screenModel.editingModeFlow.collectAsState()
        val editingExercise: ExerciseModel.CustomExerciseModel? by screenModel.editingExerciseFlow.collectAsState()
        val selectedDateMillis: Long by screenModel.selectedDateMillisFlow.collectAsState()
        // Millis are read in the device zone: 0 in a UTC+2 zone gives 1970-01-01T02:00.
        val selectedLocalDateTime: LocalDateTime =
            Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
        // The device's 12/24-hour setting is read through the model's context and goes into the
        // dialog's shouldCountHealthStepsWhenEntering parameter and into LogFoodScreen.
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(screenModel.contextProvider.context)
        // No upper date limit: the picker runs to LocalDate.MAX.
        val maxLocalDate: LocalDate? = null
        // Confirming only sends UPDATE_DATE; visibility is cleared only through onDismissRequest.
        showDateTimeDialog(
            visible = timeDialogVisible.value,
            dateTime = selectedLocalDateTime,
            shouldCountHealthStepsWhenEntering = is24HourFormat,
            today = maxLocalDate,
            onDismissRequest = { timeDialogVisible.value = false },
            onConfirm = { screenModel.onEvent(ExerciseLogScreenEvents.UPDATE_DATE(it)) },
        )

        // The edit dialog needs a selected unit whose id is in exerciseList; if the id isn't
        // found, nothing shows and the selection stays. The profile's weight goes in as met.
        // Calories are truncated for the dialog (152.9 becomes 152), and the confirmed value comes
        // back as a Double (152.0).
        selectedExercise.value?.let { selectedUnit: ExerciseUnit ->
            exerciseList.firstOrNull {
                // With duplicate ids, firstOrNull takes the first match.
                it.id == selectedUnit.exerciseId
            }?.let { exerciseModel: ExerciseModel ->
                showExerciseDialog(
                    met = profile.weightKg,
                    exerciseEnums = exerciseModel,
                    level = selectedUnit.levelEnums,
                    position = selectedUnit.minutes,
                    selectedValue = selectedUnit.calorie.toInt(),
                    onDismissRequest = { selectedExercise.value = null },
                    onConfirm = { triple: Triple<ExerciseLevelEnums, Int, Int> ->
                        screenModel.onEvent(
                            ExerciseLogScreenEvents.UPDATE_UNIT(
                                ExerciseUnit(selectedUnit.exerciseId, triple.first, triple.second, triple.third.toDouble())
                            )
                        )
                    }
                )
            }
        }
        // Visibility follows editingModeFlow, while text input is disabled whenever
        // newExerciseDialogVisibleFlow is true. Text confirmation sends NEW_EXERCISE_FROM_TEXT,
        // and the triple cast in onConfirmEdit is unchecked.
        ExerciseDialog(
            showDialog = newExercise,
            userWeight = profile.weightKg,
            inputEnabled = !showNewExerciseDialog,
            exercise = editingExercise,
            onDismissRequest = { screenModel.onEvent(ExerciseLogScreenEvents.DISMISS_NEW_EXERCISE) },
            onConfirmEdit = { triple -> triple as Triple<ExerciseLevelEnums, Int, Int>
                // Only a custom exercise being edited is saved; the dialog closes either way
                editingExercise?.let {
                    // SAVE_NEW_EXERCISE is sent before DISMISS_NEW_EXERCISE, so the model gets the
                    // save while the edit is still open.
                    screenModel.onEvent(
                        ExerciseLogScreenEvents.SAVE_NEW_EXERCISE(it, triple.first, triple.second, triple.third)
                    )
                }
                screenModel.onEvent(ExerciseLogScreenEvents.DISMISS_NEW_EXERCISE)
            },
            onConfirm = { text -> screenModel.onEvent(ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT(text as String)) },
            parentComposer = currentComposer, changed = 0,
        )
        // Keyed on Unit, the collection starts once when Content enters composition.
        // Recompositions don't restart it, and it is cancelled when Content leaves.
        LaunchedEffect(Unit) {
            screenModel.eventFlowReadOnly.collect(ExerciseLoggedCollector(navigator))
        }

        // The list state comes from the model rather than a local remember.
        val listState = screenModel.rememberListState()
        // Arguments are positional. The sixth is true when params carries no log. onAdd pops the
        // screen, onDelete opens the date-time dialog, onClose saves logs, onEdit shows the
        // new-exercise dialog, onSelect toggles an exercise and onFilter opens its edit dialog.
        LogFoodScreen(
            listState,
            selectedLocalDateTime,
            is24HourFormat,
            profile,
            exerciseItems,
            params.log == null,
            onAdd = { navigator.pop() },
            onDelete = { timeDialogVisible.value = true },
            onClose = { screenModel.onEvent(ExerciseLogScreenEvents.SAVE_LOGS) },
            onEdit = { screenModel.onEvent(ExerciseLogScreenEvents.SHOW_NEW_EXERCISE) },
            onSelect = { item -> screenModel.onEvent(ExerciseLogScreenEvents.UPDATE_SELECTED(item.exercise)) },
            onFilter = { item ->
                selectedExercise.value = ExerciseUnit(item.exercise.id, item.levelEnums, item.minutes, item.calorie)
            }
        )
    }
}
