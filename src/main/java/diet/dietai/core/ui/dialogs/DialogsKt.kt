/*
 * Builds the app's dialogs in Compose: each show function keeps the dialog's state in remembered
 * holders and passes it, with the caller's callbacks, to a content composable that draws the body.
 * Most of them render through DefaultDialog, which adds side inset, surface background, shape and
 * padding, then opens a BasicAlertDialog, or a plain Surface in previews. Most gate on a visible
 * flag, but much of their state is remembered before that check, so it lasts across hide and show
 * while the caller keeps them in the tree. Text-entry dialogs request focus from a LaunchedEffect,
 * and the unit dialogs read a number-pad preference from repo to choose between an in-dialog pad
 * and the system keyboard.
 */
@file:JvmName("DialogsKt")

package diet.dietai.core.ui.dialogs

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import diet.dietai.R
import androidx.work.impl.model.r
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.common.utils.StringUtils
import diet.dietai.core.ui.base.AppText
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.roundToLong
import preferences.repo
import textmetrics.measureTextHeight
import theme.HighlightColor

/**
 * Shows a text field for one nutrient amount. The current and target amounts and the hint are only
 * passed through to NutrientAmountContent, which calls onConfirm with the nutrient and the parsed
 * value.
 */
@Composable
fun showNutrientInputDialog(
    visible: Boolean,
    hintValue: String,
    currentAmount: Double,
    targetAmount: Double,
    nutrientEnum: NutrientEnum,
    onDismissRequest: () -> Unit,
    onConfirm: (NutrientEnum, Double) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Starts empty with the cursor at 0. It is remembered outside the visible check, so text typed
    // before a hide comes back on the next show unless dismiss has cleared it.
    val inputAmount = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    if (visible) {
        // Keyed on Unit, but the effect leaves composition whenever visible turns false, so focus
        // is requested again on every show, not just the first.
        LaunchedEffect(Unit) {
            // ensure the dialog is actually composed before you ask for focus
            focusRequester.requestFocus()
        }
        // Clears the typed amount before closing
        val dismiss = remember {
            {
                inputAmount.value = TextFieldValue("", TextRange.Zero)
                onDismissRequest()
            }
        }
        // Back presses and outside taps reach dismiss, so the typed amount is cleared on those
        // paths; the content gets onDismissRequest directly.
        DefaultDialog(
            onDismissRequest = dismiss,
            background = {
                NutrientAmountContent(
                    currentAmount = currentAmount,
                    targetAmount = targetAmount,
                    onConfirm = onConfirm,
                    onDismissRequest = onDismissRequest,
                    nutrientEnum = nutrientEnum,
                    focusRequester = focusRequester,
                    inputAmount = inputAmount,
                    hintValue = hintValue
                )
            }
        )
    }
}

/**
 * Shows a prompt to fetch again, with an optional title; onRefetch is handed to the content along
 * with the clipboard and a scope.
 */
@Composable
fun showRefetchDialog(
    visible: Boolean,
    title: String?,
    onDismissRequest: () -> Unit,
    onRefetch: () -> Unit
) {
    if (visible) {
        val clipboard = LocalClipboard.current
        // The content can launch coroutines in this scope, which the suspending Compose Clipboard
        // API needs. The scope is cancelled when the visible branch leaves composition.
        val scope = rememberCoroutineScope()

        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = { ScreenContentLambdaRefetch(scope, title, clipboard, onRefetch) }
        )
    }
}

/**
 * Shows a free-text question field and hands the entered string to onConfirm through
 * TextInputDialogContent.
 */
@Composable
fun showTextInputDialog(
    visible: Boolean,
    text: String,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    var tt = text
    // Empty or whitespace-only text falls back to the str_enter_question resource, so the field is
    // given a non-blank label either way.
    if (tt.isBlank()) {
        tt = stringResource(R.string.str_enter_question)
    }
    // No dismiss wrapper clears this field here, so text typed earlier is still there when the
    // dialog is shown again.
    val inputAmount = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    if (visible) {
        LaunchedEffect(Unit) {
            // ensure the dialog is actually composed before you ask for focus
            focusRequester.requestFocus()
        }
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = {
                TextInputDialogContent(focusRequester, onConfirm, onDismissRequest, inputAmount, tt)
            }
        )
    }
}

/**
 * Shared frame for nearly every dialog in this file. usePlatformDefaultWidth = false removes the
 * platform's width limit, so the 32 dp side inset alone decides the width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    contentModifier: Modifier = Modifier,
    background: @Composable () -> Unit
) {
    // Order matters: the 32 dp side inset is applied first, then contentModifier, then the surface
    // colour clipped to the medium shape, then contentPadding inside it. The caller's modifier
    // comes last, so it acts on the already padded inner area.
    val dialogModifier = Modifier
        .padding(start = 32.dp, end = 32.dp)
        .then(contentModifier)
        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
        .padding(contentPadding)
        .then(modifier)
    // Previews can't open a dialog window, so the content is drawn on a plain surface there
    if (LocalInspectionMode.current) {
        Surface(modifier = dialogModifier, content = background)
    } else {
        // BasicAlertDialog is experimental in Material 3, which is why the function opts in.
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = dialogModifier,
            properties = properties,
            content = background
        )
    }
}

/**
 * Has no visible flag: the dialog is shown whenever this is composed, so the caller decides by
 * calling it or not.
 */
@Composable
fun showExerciseDialog(
    met: Float,
    exerciseEnums: ExerciseModel,
    level: ExerciseLevelEnums,
    position: Int,
    selectedValue: Int,
    onDismissRequest: () -> Unit,
    onConfirm: (Triple<ExerciseLevelEnums, Int, Int>) -> Unit
) {
    // Row height is the measured height of "g" in titleMedium, with 30 as the floor. A measurement
    // of 24 gives 30; one of 36 stays 36.
    val itemHeight = maxOf(measureTextHeight("g", MaterialTheme.typography.titleMedium), 30f)
    // Five rows tall, with the float used directly as dp: itemHeight 30 gives a 144 by 150 dp
    // picker.
    val pickerSize = DpSize(144.dp, (5 * itemHeight).dp)
    // Both holders are remembered without keys, so later changes to level or position from the
    // caller do not reset what the user picked.
    val selectedLevel = remember { mutableStateOf(level) }
    val selectedPosition = remember { mutableIntStateOf(position) }
    // Prefilled with the current duration and the cursor at its end: selectedValue 45 gives the
    // text "45" with the cursor at 2.
    val durationInput = remember {
        mutableStateOf(
            TextFieldValue(
                selectedValue.toString(),
                TextRange(selectedValue.toString().length)
            )
        )
    }
    DefaultDialog(
        onDismissRequest = onDismissRequest,
        background = {
            ExerciseDialogContent(
                exerciseEnums, level, met, onConfirm, onDismissRequest, durationInput,
                selectedPosition, pickerSize, itemHeight, selectedLevel
            )
        }
    )
}

/**
 * Shows a list of guidance lines about food amounts, read from string resources by name.
 */
@Composable
fun showFoodAmountDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit
) {
    // Collects the numbered description strings until the first missing one
    val list = mutableListOf<String>()
    // Keys run str_food_amoun_desc1, str_food_amoun_desc2 and so on, spelled as written; a null
    // from StringUtils.translate ends the list.
    val v = 1
    var tit = StringUtils.translate(LocalContext.current, "str_food_amoun_desc$v")
    if (tit != null) {
        var m = v
        // If desc1 and desc2 exist but desc3 does not, the list holds two lines. If desc1 is
        // missing, it stays empty. The lookup runs on every recomposition, even while hidden.
        while (tit != null) {
            list.add(tit)
            m++
            tit = StringUtils.translate(LocalContext.current, "str_food_amoun_desc$m")
        }
    }
    // Lookup happens above this check, so hiding the dialog does not skip it.
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = { FoodAmountDialogContent(list, onDismissRequest) }
        )
    }
}

/**
 * Shows a fixed information dialog whose only action is closing it.
 */
@Composable
fun showInfoDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit
) {
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = { InfoDialogContent(onDismissRequest) }
        )
    }
}

/**
 * Shows the Health Connect permission dialog. launchPermissionLauncher is a status code in which
 * 0, 1 and any other value pick different texts.
 */
@Composable
fun showHealthConnectPermissionDialog(
    visible: Boolean,
    launchPermissionLauncher: Int,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Previews skip the preference store and act as if status 1 were cached.
    val isPreview = LocalInspectionMode.current
    // Status the dialog texts were last prepared for
    val cachedStatus = remember {
        // Cached status is read from the "__setHCPermissionCachee" preference, with 0 as the
        // default.
        mutableIntStateOf(if (isPreview) 1 else repo.prefs.getInt("__setHCPermissionCachee", 0))
    }
    val showWarning = remember { mutableStateOf(false) }
    // While hidden, each recomposition reloads the stored status and clears the warning, so every
    // show starts from the persisted value.
    if (!visible) {
        cachedStatus.intValue = if (isPreview) 1 else repo.prefs.getInt("__setHCPermissionCachee", 0)
        showWarning.value = false
    } else {
        var highlightColor = MaterialTheme.colorScheme.onBackground
        // Title resource chosen by status. Only status 1 switches the highlight colour from
        // onBackground to HighlightColor.
        val titleRes = when (launchPermissionLauncher) {
            0 -> 2131887105
            1 -> {
                highlightColor = HighlightColor
                2131886740
            }
            else -> 2131887082
        }
        // Message and icon live in state holders so the branch below can swap them and the content
        // redraws.
        val messageRes = remember {
            mutableIntStateOf(if (launchPermissionLauncher == 0) 2131886739 else 2131887072)
        }
        val iconRes = remember { mutableIntStateOf(2131231298) }
        // Runs only when the status differs from the cached one. A move to 1 turns on the warning
        // with its own message and icon; any other change restores the default pair for the new
        // status. For example, cached 0 and now 1 turns the warning on; cached 1 and now 2 turns
        // it off.
        if (cachedStatus.intValue != launchPermissionLauncher) {
            if (cachedStatus.intValue != 1 && launchPermissionLauncher == 1) {
                showWarning.value = true
                messageRes.intValue = 2131886601
                iconRes.intValue = 2131231190
            } else {
                showWarning.value = false
                messageRes.intValue = if (launchPermissionLauncher == 0) 2131886739 else 2131887072
                iconRes.intValue = 2131231298
            }
            // Recording the new status makes the swap above happen once per change instead of on
            // every recomposition.
            cachedStatus.intValue = launchPermissionLauncher
        }
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = {
                HealthConnectPermissionDialogContent(
                    onDismissRequest, onConfirm, titleRes, highlightColor, messageRes, iconRes, showWarning
                )
            }
        )
    }
}

/**
 * Shows a bitmap or image URI enlarged; both are nullable and passed to the content as they are.
 */
@Composable
fun showImagePreviewDialog(
    visible: Boolean,
    bitmap: Bitmap?,
    uri: Uri?,
    onDismissRequest: () -> Unit
) {
    if (visible) {
        // Uses a bare Dialog instead of DefaultDialog, so there is no inset, background or
        // padding, and the content can use the full window width.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = { ImagePreviewDialogContent(onDismissRequest, bitmap, uri, visible) }
        )
    }
}

/**
 * One radio row for a meal type. visible drives the selected mark, and onDismissRequest runs on a
 * tap anywhere in the row.
 */
@Composable
fun showMealTypeItem(
    meal: MealTypeEnum,
    visible: Boolean,
    onDismissRequest: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDismissRequest)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio is disabled and has no click handler, so it only shows state; the row's
        // clickable takes the tap.
        RadioButton(
            selected = visible,
            onClick = null,
            enabled = false,
            colors = RadioButtonDefaults.colors().copy(selectedColor = MaterialTheme.colorScheme.secondary)
        )
        Icon(
            imageVector = ImageVector.vectorResource(meal.drawable),
            contentDescription = stringResource(meal.title),
            modifier = Modifier
                .padding(start = 12.dp)
                .size(androidx.work.impl.model.f.r(MaterialTheme.typography.titleLarge)),
            tint = MaterialTheme.colorScheme.onBackground
        )
        AppText(
            text = stringResource(meal.title),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Lists every MealTypeEnum entry with the current meal marked, and reports the tapped one through
 * onSelected.
 */
@Composable
fun showMealTypeDialog(
    visible: Boolean,
    currentMeal: MealTypeEnum,
    onDismissRequest: () -> Unit,
    onSelected: (MealTypeEnum) -> Unit
) {
    if (visible) {
        val meals = MealTypeEnum.entries
        // Zero horizontal padding lets the rows, with their own 16 dp padding, reach the edges of
        // the surface.
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            background = {
                ScreenContentLambdaMeal(meals, currentMeal, onSelected, onDismissRequest)
            }
        )
    }
}

/**
 * Same layout as the meal dialog, listing every MetricSystem entry with the current one marked.
 */
@Composable
fun showMetricSystemDialog(
    visible: Boolean,
    currentMetric: MetricSystem,
    onDismissRequest: () -> Unit,
    onSelected: (MetricSystem) -> Unit
) {
    if (visible) {
        val metricSystems = MetricSystem.entries
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            background = {
                ScreenContentLambdaMetric(metricSystems, currentMetric, onSelected, onDismissRequest)
            }
        )
    }
}

/**
 * Radio row like showMealTypeItem but without an icon; the label comes from the metricSystem.value
 * resource.
 */
@Composable
fun showMetricSystemItem(
    metricSystem: MetricSystem,
    visible: Boolean,
    onDismissRequest: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDismissRequest)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = visible,
            onClick = null,
            enabled = false,
            colors = RadioButtonDefaults.colors().copy(selectedColor = MaterialTheme.colorScheme.secondary)
        )
        AppText(
            text = stringResource(metricSystem.value),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Shows a dialog whose body is ScreenContentLambda1, with the same zero side padding as the list
 * dialogs.
 */
@Composable
fun showEmptyDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit
) {
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            background = ScreenContentLambda1
        )
    }
}

/**
 * Shows a wheel of whole numbers and reports the chosen one through onConfirm.
 */
@Composable
fun showNumberPickerDialog(
    visible: Boolean,
    amount: Double,
    onDismissRequest: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // Row height uses labelMedium with the same floor of 30, and the width is 72 dp: a height of
    // 30 gives 72 by 150 dp.
    val itemHeight = maxOf(measureTextHeight("g", MaterialTheme.typography.labelMedium), 30f)
    val pickerSize = DpSize(72.dp, (5 * itemHeight).dp)
    // Twenty choices, 1 through 20 inclusive; toAmount turns a pick into a Double for comparison
    // with amount.
    val numbers = (1..20).toList()
    // Lambdas wrapped in remember keep the same instance across recompositions, so the content
    // does not see new parameters each time.
    val formatNumber = remember { { value: Int -> value.toString() } }
    val toAmount = remember { { value: Int -> value.toDouble() } }
    // Seeded from the first amount only; later values of amount do not reset it.
    val selectedAmount = remember { mutableStateOf(amount) }
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = {
                NumberPickerDialogContent(
                    numbers, toAmount, amount, onConfirm, onDismissRequest, pickerSize, itemHeight,
                    formatNumber, selectedAmount
                )
            }
        )
    }
}

/**
 * Shows the sign prompt. The content only gets allowedResend and onSignClicked, so closing goes
 * through DefaultDialog's onDismissRequest.
 */
@Composable
fun showSignDialog(
    onSignClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    visible: Boolean,
    allowedResend: Boolean
) {
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = { SignDialogContent(allowedResend, onSignClicked) }
        )
    }
}

/**
 * Shows an amount with a unit wheel built from selectableUnits, and gives the result to onConfirm
 * as a string. It has no visible flag.
 */
@Composable
fun showNutrientUnitDialog(
    amount: Double,
    selectedUnit_: NutrientUnit,
    selectableUnits: List<Pair<NutrientUnit, Double>>,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Keyed on selectedUnit_, so a new unit from the caller resets the pick, while recompositions
    // with the same unit keep it.
    val selectedUnit = remember(selectedUnit_) { mutableStateOf(selectedUnit_) }
    val selectorProperties = WheelPickerDefaults.selectorProperties(
        enabled = true,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.secondary)
    )
    val itemHeight = maxOf(measureTextHeight("g", MaterialTheme.typography.labelMedium), 30f)
    val pickerSize = DpSize(144.dp, (5 * itemHeight).dp)
    // Working amount and initial amount are both reset when either amount or selectedUnit_
    // changes.
    val tmpInputText = remember(amount, selectedUnit_) { mutableStateOf(amount) }
    val inputAmount = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    // Rounds to two decimals for display: 12.3456 becomes 1234.56, rounds to 1235, and shows as
    // "12.35"; 3.0 shows as "3.0".
    var displayText = ((100 * tmpInputText.value).roundToLong() / 100.0).toString()
    val initialAmount = remember(amount, selectedUnit_) { mutableStateOf(amount) }
    val isPreview = LocalInspectionMode.current
    val focusRequester = remember { FocusRequester() }
    // Number-pad choice comes from "__setUnitDialPadPreference", default false, read once because
    // remember has no key. Previews never use the pad.
    val isNumberPadEnabled = remember {
        mutableStateOf(if (isPreview) false else repo.getBoolean("__setUnitDialPadPreference", false))
    }
    // Starts equal to the pad preference; the content can flip it to switch input modes.
    val shouldUse790Keyboard = remember { mutableStateOf(isNumberPadEnabled.value) }
    // Keyed on the flag, so every switch reruns the effect, and focus moves to the text field only
    // when the flag is false.
    LaunchedEffect(shouldUse790Keyboard.value) {
        // The system keyboard is only needed when the in-dialog number pad is hidden
        if (!shouldUse790Keyboard.value) {
            focusRequester.requestFocus()
        }
    }
    // Clears the typed text only when the flag is false, so text entered in that mode does not
    // reappear on the next show.
    val dismiss = remember {
        {
            if (!shouldUse790Keyboard.value) {
                inputAmount.value = TextFieldValue("", TextRange.Zero)
            }
            onDismissRequest()
        }
    }
    DefaultDialog(
        onDismissRequest = dismiss,
        background = {
            NutrientUnitDialogContent(
                selectableUnits, selectedUnit, tmpInputText, initialAmount, onConfirm, onDismissRequest,
                isNumberPadEnabled, shouldUse790Keyboard, focusRequester, inputAmount, displayText,
                selectorProperties, pickerSize, itemHeight
            )
        }
    )
}

/**
 * Shows a date and time picker. dateTime and today may be null and are passed on together with the
 * steps flag.
 */
@Composable
fun showDateTimeDialog(
    visible: Boolean,
    dateTime: LocalDateTime?,
    shouldCountHealthStepsWhenEntering: Boolean,
    today: LocalDate?,
    onDismissRequest: () -> Unit,
    onConfirm: (LocalDateTime) -> Unit
) {
    // Remembered from the first dateTime and kept across hides, so a pick that was never confirmed
    // is still there on the next show.
    val selectedDateTime = remember { mutableStateOf(dateTime) }
    if (visible) {
        DefaultDialog(
            onDismissRequest = onDismissRequest,
            background = {
                DateTimeDialogContent(
                    dateTime, today, shouldCountHealthStepsWhenEntering, onConfirm, onDismissRequest,
                    selectedDateTime
                )
            }
        )
    }
}

/**
 * Composes DefaultDialog whatever visible is, and passes visible on to TimeDialogContent.
 */
@Composable
fun showTimeDialog(
    time: LocalTime?,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (LocalTime) -> Unit
) {
    // Seeded from the first time passed in; later arguments do not reset it.
    val time1 = remember { mutableStateOf(time) }
    DefaultDialog(
        onDismissRequest = onDismissRequest,
        background = { TimeDialogContent(time, onConfirm, onDismissRequest, time1, visible) }
    )
}

/**
 * Shows a water amount picker with a count and a unit, and reports an Int through onConfirm.
 */
@Composable
fun showWaterUnitDialog(
    visible: Boolean,
    unit: WaterLogUnits,
    onDismissRequest: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    val selectorProperties = WheelPickerDefaults.selectorProperties(
        enabled = true,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.secondary)
    )
    val itemHeight = maxOf(measureTextHeight("g", MaterialTheme.typography.labelMedium), 30f)
    val pickerSize = DpSize(144.dp, (5 * itemHeight).dp)
    // Amount, text and count all start at 1, and the unit starts at the one passed in. All are
    // remembered outside the visible check, so picks last across hides.
    val selectedAmount = remember { mutableStateOf(1) }
    val inputAmount = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    val amountText = remember { mutableStateOf(1.toString()) }
    val selectedCount = remember { mutableStateOf(1) }
    val selectedUnit = remember { mutableStateOf(unit) }
    val isPreview = LocalInspectionMode.current
    val focusRequester = remember { FocusRequester() }
    if (visible) {
        // Unlike showNutrientUnitDialog, this is remembered inside the visible branch, so the
        // preference is read again and the keyboard mode reset on every show.
        val isNumberPadEnabled = remember {
            mutableStateOf(if (isPreview) false else repo.getBoolean("__setUnitDialPadPreference", false))
        }
        val shouldUse790Keyboard = remember { mutableStateOf(isNumberPadEnabled.value) }
        LaunchedEffect(shouldUse790Keyboard.value) {
            // The system keyboard is only needed when the in-dialog number pad is hidden
            if (!shouldUse790Keyboard.value) {
                focusRequester.requestFocus()
            }
        }
        // Same rule as the nutrient unit dialog: the typed text is cleared on dismiss only when
        // the number-pad flag is false.
        val dismiss = remember {
            {
                if (!shouldUse790Keyboard.value) {
                    inputAmount.value = TextFieldValue("", TextRange.Zero)
                }
                onDismissRequest()
            }
        }
        DefaultDialog(
            onDismissRequest = dismiss,
            background = {
                ScreenContentLambdaWaterUnit(
                    onConfirm, onDismissRequest, isNumberPadEnabled, shouldUse790Keyboard, focusRequester,
                    inputAmount, selectedAmount, selectedCount, selectedUnit, amountText, selectorProperties,
                    pickerSize, itemHeight
                )
            }
        )
    }
}

// The dialogs under the names the restart lambdas of core/ui/common call them by (same arguments, same order).

/** [showImagePreviewDialog] as a restart lambda calls it. */
@Composable
fun PhotoPreviewDialog(visible: Boolean, bitmap: Bitmap?, uri: Uri?, onDismissRequest: () -> Unit) =
    showImagePreviewDialog(visible, bitmap, uri, onDismissRequest)

/** [showTimeDialog] as a restart lambda calls it. */
@Composable
fun TimeSelectionDialog(time: LocalTime?, visible: Boolean, onDismissRequest: () -> Unit, onConfirm: (LocalTime) -> Unit) =
    showTimeDialog(time, visible, onDismissRequest, onConfirm)

/** [showWaterUnitDialog] as a restart lambda calls it. */
@Composable
fun WaterUnitsDialog(visible: Boolean, unit: WaterLogUnits, onDismissRequest: () -> Unit, onConfirm: (Int) -> Unit) =
    showWaterUnitDialog(visible, unit, onDismissRequest, onConfirm)
