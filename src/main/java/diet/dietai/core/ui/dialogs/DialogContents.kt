/*
 * The bodies of DialogsKt's dialogs under the names DialogsKt calls them by. Where the shrunk
 * build kept a body as a class (NutrientAmountContent, ExerciseLevelContent, ExerciseListDialogBody,
 * NutrientEditDialogContent, WaterLogDialogContent), the named function builds it from the same
 * arguments in the same order and runs it with the current composer; the others are written here.
 */
@file:JvmName("DialogContents")
@file:Suppress("UNCHECKED_CAST")

package diet.dietai.core.ui.dialogs

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.ImageLoader
import androidx.compose.ui.platform.LocalContext
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.common.enums.toMl
import diet.dietai.core.ui.base.DietComponents
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Ref

/** A DpSize in the packed form the shrunk build's bodies keep (width bits high, height bits low). */
private fun DpSize.packed(): Long =
    (java.lang.Float.floatToRawIntBits(width.value).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(height.value).toLong() and 0xFFFF_FFFFL)

/**
 * Cancel and OK in a right-aligned row, labelled with the platform's own strings. confirmEnabled
 * only gates OK, so Cancel stays tappable. Callers decide whether OK also closes the dialog: the
 * text, date and time bodies call onDismissRequest themselves after confirming.
 */
@Composable
private fun DialogButtons(onDismiss: () -> Unit, confirmEnabled: Boolean = true, onConfirm: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        TextButton(onClick = onConfirm, enabled = confirmEnabled) { Text(stringResource(android.R.string.ok)) }
    }
}

/**
 * Runs the kept body class with the same arguments under the parameter names it declares. The
 * changed flags are passed as 0, so the body gets no hint about which arguments are unchanged and
 * does not skip on that basis.
 */
@Composable
fun NutrientAmountContent(
    currentAmount: Double,
    targetAmount: Double,
    onConfirm: (NutrientEnum, Double) -> Unit,
    onDismissRequest: () -> Unit,
    nutrientEnum: NutrientEnum,
    focusRequester: FocusRequester,
    inputAmount: MutableState<TextFieldValue>,
    hintValue: String,
) {
    NutrientAmountContent(
        currentAmount = currentAmount,
        targetAmount = targetAmount,
        // The body calls back with the amount and whether the target was reset (ResetNutrientAction),
        // so the callback is handed on untyped.
        onRevert = onConfirm as (Any?, Any?) -> Any?,
        onAmountChange = onDismissRequest,
        nutrient = nutrientEnum,
        focusRequester = focusRequester,
        amountText = inputAmount,
        keyboardTag = hintValue,
    ).invoke(currentComposer, 0)
}

/**
 * Bridges typed arguments to ExerciseLevelContent's untyped constructor. The states are cast to
 * MutableState<Any?>, the confirm callback casts its result back to the Triple, and pickerSize is
 * packed into a Long. For example, 200.dp by 150.dp puts the raw float bits of 200 in the high 32
 * bits and those of 150 in the low 32.
 */
@Composable
fun ExerciseDialogContent(
    exercise: ExerciseModel,
    level: ExerciseLevelEnums,
    met: Float,
    onConfirm: (Triple<ExerciseLevelEnums, Int, Int>) -> Unit,
    onDismissRequest: () -> Unit,
    durationInput: MutableState<TextFieldValue>,
    selectedPosition: MutableIntState,
    pickerSize: DpSize,
    itemHeight: Float,
    selectedLevel: MutableState<ExerciseLevelEnums>,
) {
    // The arguments are passed by position, not by name, and several share the erased type
    // MutableState<Any?>. A swap would still compile, so the order must follow the constructor's
    // order exactly.
    ExerciseLevelContent(
        exercise, level, met, { onConfirm(it as Triple<ExerciseLevelEnums, Int, Int>) }, onDismissRequest, durationInput as MutableState<Any?>,
        selectedPosition, pickerSize.packed(), itemHeight, selectedLevel as MutableState<Any?>,
    )(currentComposer, 0)
}

/**
 * Adapts ExerciseListDialogBody for a wheel of Ints. toAmount and onConfirm convert their untyped
 * argument through Number.toInt(), so any boxed number works. formatNumber casts straight to Int.
 */
@Composable
fun NumberPickerDialogContent(
    numbers: List<Int>,
    toAmount: (Int) -> Double,
    amount: Double,
    onConfirm: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    pickerSize: DpSize,
    itemHeight: Float,
    formatNumber: (Int) -> String,
    selectedAmount: MutableState<Double>,
) {
    ExerciseListDialogBody(
        numbers, { toAmount((it as Number).toInt()) }, amount, { onConfirm((it as Number).toInt()) }, onDismissRequest, pickerSize.packed(),
        itemHeight, { formatNumber(it as Int) }, selectedAmount,
    )(currentComposer, 0)
}

/**
 * Bridges to NutrientEditDialogContent. displayText is passed in a Ref.ObjectRef because the body
 * takes a mutable holder rather than a String.
 */
@Composable
fun NutrientUnitDialogContent(
    selectableUnits: List<Pair<NutrientUnit, Double>>,
    selectedUnit: MutableState<NutrientUnit>,
    amount: MutableState<Double>,
    initialAmount: MutableState<Double>,
    onConfirm: (String) -> Unit,
    onDismissRequest: () -> Unit,
    isNumberPadEnabled: MutableState<Boolean>,
    useNumberPad: MutableState<Boolean>,
    focusRequester: FocusRequester,
    inputAmount: MutableState<TextFieldValue>,
    displayText: String,
    selectorProperties: SelectorProperties,
    pickerSize: DpSize,
    itemHeight: Float,
) {
    // A new holder is made on each recomposition of this function, starting again from
    // displayText.
    val displayRef = Ref.ObjectRef<String>().apply { element = displayText }
    NutrientEditDialogContent(
        selectableUnits, selectedUnit as MutableState<Any?>, amount as MutableState<Any?>,
        initialAmount as MutableState<Any?>, onConfirm as (Any?) -> Any?, onDismissRequest,
        isNumberPadEnabled as MutableState<Any?>, useNumberPad as MutableState<Any?>, focusRequester,
        inputAmount as MutableState<Any?>, displayRef, selectorProperties, pickerSize.packed(), itemHeight,
    )(currentComposer, 0)
}

/**
 * Bridges to WaterLogDialogContent, which reports an amount and its unit as an untyped Pair. The
 * confirm lambda destructures the pair and converts the amount with the unit's toMl, so onConfirm
 * gets one Int instead of the pair.
 */
@Composable
fun ScreenContentLambdaWaterUnit(
    onConfirm: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    isNumberPadEnabled: MutableState<Boolean>,
    useNumberPad: MutableState<Boolean>,
    focusRequester: FocusRequester,
    inputAmount: MutableState<TextFieldValue>,
    selectedAmount: MutableState<Int>,
    selectedCount: MutableState<Int>,
    selectedUnit: MutableState<WaterLogUnits>,
    amountText: MutableState<String>,
    selectorProperties: SelectorProperties,
    pickerSize: DpSize,
    itemHeight: Float,
) {
    WaterLogDialogContent(
        { (it as Pair<*, *>).let { (amount, unit) -> onConfirm((unit as WaterLogUnits).toMl((amount as Number).toInt())) } }, onDismissRequest, isNumberPadEnabled as MutableState<Any?>,
        useNumberPad as MutableState<Any?>, focusRequester, inputAmount as MutableState<Any?>,
        selectedAmount as MutableState<Any?>, selectedCount as MutableState<Any?>, selectedUnit as MutableState<Any?>,
        amountText as MutableState<Any?>, selectorProperties, pickerSize.packed(), itemHeight,
    ).invoke(currentComposer, 0)
}

/** A one-line text field under the prompt; OK hands the text on and closes. */
@Composable
fun TextInputDialogContent(
    focusRequester: FocusRequester,
    onConfirm: (String) -> Unit,
    onDismissRequest: () -> Unit,
    inputAmount: MutableState<TextFieldValue>,
    hint: String,
) {
    Column {
        // The field keeps no state of its own. Every edit is written to inputAmount, so the
        // caller's state holds the text and the selection.
        OutlinedTextField(
            value = inputAmount.value,
            onValueChange = { inputAmount.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text(hint) },
        )
        // OK is disabled while the text is empty or only whitespace. For example, "  " keeps it
        // off, while " a" enables it and hands on " a" untrimmed.
        DialogButtons(onDismissRequest, inputAmount.value.text.isNotBlank()) {
            // The text is confirmed before the dialog is dismissed, so the caller receives it
            // while the dialog is still open.
            onConfirm(inputAmount.value.text)
            onDismissRequest()
        }
    }
}

/** The portion-size explanations, one paragraph each, and a button that closes. */
@Composable
fun FoodAmountDialogContent(descriptions: List<String>, onDismissRequest: () -> Unit) {
    // With an empty list only the OK row shows; 8 dp separates each paragraph from the next and
    // from the row.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        descriptions.forEach { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/** The app's name and logo, and a button that closes. */
@Composable
fun InfoDialogContent(onDismissRequest: () -> Unit) {
    // The logo is centred, and the full-width row pushes the close button to the right edge.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        DietComponents.AppLogo(true)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/**
 * The Health Connect permission prompt: its icon, the title for the permission status (in
 * highlightColor), the current message, and buttons; while the warning shows, confirming only
 * closes it.
 */
@Composable
fun HealthConnectPermissionDialogContent(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    titleRes: Int,
    highlightColor: Color,
    messageRes: MutableIntState,
    iconRes: MutableIntState,
    showWarning: MutableState<Boolean>,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Reading intValue during composition ties the icon to iconRes, so storing a new resource
        // id there redraws the icon with no new arguments.
        Icon(ImageVector.vectorResource(iconRes.intValue), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = stringResource(titleRes), style = MaterialTheme.typography.titleMedium, color = highlightColor)
        // The message follows messageRes in the same way, so the caller can change the text while
        // the dialog stays open.
        Text(text = stringResource(messageRes.intValue), style = MaterialTheme.typography.bodyMedium)
        DialogButtons(onDismissRequest) {
            // While the warning shows, OK acts as Cancel and onConfirm is not called. Otherwise
            // this function does not close the dialog; that is left to onConfirm.
            if (showWarning.value) onDismissRequest() else onConfirm()
        }
    }
}

/**
 * Gives one ImageLoader per Context. It is kept across recompositions and rebuilt only when
 * LocalContext changes.
 */
@Composable
private fun rememberImageLoader(): ImageLoader {
    val context = LocalContext.current
    return remember(context) { ImageLoader(context) }
}

/** The picture over the whole window, from the bitmap or else the uri; a tap closes it. */
@Composable
fun ImagePreviewDialogContent(onDismissRequest: () -> Unit, bitmap: Bitmap?, uri: Uri?, visible: Boolean) {
    // Returns before any layout, so a hidden preview composes nothing and creates no image loader.
    if (!visible) return
    // The tap target fills the whole window, so a tap anywhere, on the picture or around it,
    // closes the preview.
    Box(Modifier.fillMaxSize().clickable(onClick = onDismissRequest), contentAlignment = Alignment.Center) {
        // The bitmap wins when both are given. With neither, only the empty tappable box shows.
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
        } else if (uri != null) {
            // Coil loads the uri asynchronously. Fit keeps the whole picture visible at the
            // window's width.
            AsyncImage(
                model = uri,
                contentDescription = null,
                imageLoader = rememberImageLoader(),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/** The empty dialog's body. */
val ScreenContentLambda1: @Composable () -> Unit = { Spacer(Modifier.size(0.dp)) }

/** The sign-in prompt: the app's logo and a sign-in button, enabled while another try is allowed. */
@Composable
fun SignDialogContent(allowedResend: Boolean, onSignClicked: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DietComponents.AppLogo(true)
        // When allowedResend is false the button is greyed out, so onSignClicked cannot fire. The
        // label reuses the platform's OK string.
        TextButton(onClick = onSignClicked, enabled = allowedResend) { Text(stringResource(android.R.string.ok)) }
    }
}

/**
 * A date wheel up to [today] (no upper bound without one), keeping the time of the selected date
 * and time; OK hands the selection on.
 */
@Composable
fun DateTimeDialogContent(
    dateTime: LocalDateTime?,
    today: LocalDate?,
    shouldCountHealthStepsWhenEntering: Boolean,
    onConfirm: (LocalDateTime) -> Unit,
    onDismissRequest: () -> Unit,
    selectedDateTime: MutableState<LocalDateTime?>,
) {
    // The start prefers the pending selection, then the dateTime passed in, then now. A date
    // already picked therefore survives recomposition.
    val start = selectedDateTime.value ?: dateTime ?: LocalDateTime.now()
    Column {
        // Each date the wheel turns to keeps start's time of day. With start at 08:15, picking
        // another date stores that date at 08:15.
        WheelDatePicker(
            startDate = start.toLocalDate(),
            maxDate = today ?: LocalDate.MAX,
        ) { date -> selectedDateTime.value = date.atTime(start.toLocalTime()) }
        DialogButtons(onDismissRequest) {
            // If the wheel never moved and no selection was pending, OK confirms start itself,
            // which may be the current moment.
            onConfirm(selectedDateTime.value ?: start)
            onDismissRequest()
        }
    }
}

/** Material's time picker at the selected time; OK hands the picked time on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeDialogContent(
    time: LocalTime?,
    onConfirm: (LocalTime) -> Unit,
    onDismissRequest: () -> Unit,
    selectedTime: MutableState<LocalTime?>,
    visible: Boolean,
) {
    // When hidden, nothing is composed and the remembered picker state is dropped. The next
    // showing therefore starts fresh from start.
    if (!visible) return
    val start = selectedTime.value ?: time ?: LocalTime.now()
    // These values are read only when the state is first remembered, so later changes to
    // selectedTime or time do not move the open picker. For example, time 07:30 with nothing
    // selected opens at 7:30.
    val state = rememberTimePickerState(start.hour, start.minute)
    Column {
        TimePicker(state = state)
        DialogButtons(onDismissRequest) {
            // The hour comes from the picker's 0 to 23 value, so 9 PM comes back as 21:00.
            val picked = LocalTime.of(state.hour, state.minute)
            // The picked time is stored before confirming, so the next showing opens at it.
            selectedTime.value = picked
            onConfirm(picked)
            onDismissRequest()
        }
    }
}
