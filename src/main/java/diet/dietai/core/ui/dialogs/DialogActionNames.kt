package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.MutableState

/** The set-to-target action of the amount dialog: ResetNutrientAction under the name its caller uses. */
typealias SetTargetAmountAction = ResetNutrientAction

/** The number picker's confirm action (kind 1: the Double in the state, then done): FieldChangeAction. */
typealias ConfirmClickLambda = FieldChangeAction

/**
 * The typed-input switch of the nutrient and water dialogs (kinds 0 and 1: the choice is saved as
 * the dial-pad preference): DialogStateCallback under the names those dialogs build it by.
 */
@Suppress("UNCHECKED_CAST")
fun EditModeToggleCallback(primaryState: MutableState<*>, secondaryState: MutableState<*>, actionKind: Int) =
    DialogStateCallback(primaryState as MutableState<Boolean>, secondaryState as MutableState<Boolean>, actionKind)

@Suppress("UNCHECKED_CAST")
fun DialogToggleCallback(primaryState: MutableState<*>, secondaryState: MutableState<*>, actionKind: Int) =
    DialogStateCallback(primaryState as MutableState<Boolean>, secondaryState as MutableState<Boolean>, actionKind)

/** The water dialog's confirm action (kind 1: the typed or picked amount with its unit): SubmitNutrientAction. */
typealias DialogConfirmCallback = SubmitNutrientAction

/** The water amount wheel's listener (kinds other than 0: the picked amount): NumericInputCallback. */
@Suppress("UNCHECKED_CAST")
fun AmountPickerListener(amountState: MutableState<*>, textState: MutableState<*>, amountTextState: MutableState<*>, kind: Int) =
    NumericInputCallback(
        amountState as MutableState<Any?>, textState as MutableState<Any?>, amountTextState as MutableState<Any?>, kind,
    )

/** The water unit wheel's listener (kinds other than 0: the picked unit's id): WaterLogInputCallback. */
@Suppress("UNCHECKED_CAST")
fun UnitPickerListener(unitState: MutableState<*>, textState: MutableState<*>, amountState: MutableState<*>,
                       amountTextState: MutableState<*>, kind: Int) =
    WaterLogInputCallback(
        unitState as MutableState<Any?>, textState as MutableState<Any?>, amountState as MutableState<Any?>,
        amountTextState as MutableState<Any?>, kind,
    )

/** The water dialog's amount wheel content (WaterAmountPickerContent) over the dialog's untyped states. */
@Suppress("UNCHECKED_CAST")
fun AmountPickerItem(containerSize: Long, itemHeight: Float, selectedAmount: MutableState<*>, selectedUnits: MutableState<*>,
                     amountState: MutableState<*>, unitsState: MutableState<*>, dialogState: MutableState<*>) =
    WaterAmountPickerContent(
        containerSize, itemHeight, selectedAmount as MutableState<Int>,
        selectedUnits as MutableState<diet.dietai.core.common.enums.WaterLogUnits>, amountState as MutableState<String>,
        unitsState as MutableState<String>, dialogState as MutableState<Boolean>,
    )

/** The water dialog's unit wheel content (WaterUnitsPickerContent) over the dialog's untyped states. */
@Suppress("UNCHECKED_CAST")
fun UnitPickerItem(containerSize: Long, itemHeight: Float, selectedUnits: MutableState<*>, unitsState: MutableState<*>,
                   amountState: MutableState<*>, dialogState: MutableState<*>) =
    WaterUnitsPickerContent(
        containerSize, itemHeight, selectedUnits as MutableState<diet.dietai.core.common.enums.WaterLogUnits>,
        unitsState as MutableState<String>, amountState as MutableState<String>, dialogState as MutableState<Boolean>,
    )

/** The nutrient dialog's done action (kind 0: the typed or picked amount with its unit): SubmitNutrientAction. */
typealias DoneClickCallback = SubmitNutrientAction

/** The nutrient dialog's typed-amount filter (kind 0: digits and one decimal point, at most 5): NumericInputCallback. */
@Suppress("UNCHECKED_CAST")
fun AmountTextChangeCallback(textState: MutableState<*>, parsedValueState: MutableState<*>, displayTextState: MutableState<*>, kind: Int) =
    NumericInputCallback(
        textState as MutableState<Any?>, parsedValueState as MutableState<Any?>, displayTextState as MutableState<Any?>, kind,
    )

/** The nutrient dialog's constant slot lambdas. */
object NutrientEditDialogSingletons {
    /** The wheel band's surface has nothing inside it (as in the water dialog). */
    @JvmField
    val surfaceContent: (androidx.compose.runtime.Composer, Int) -> Unit = WaterLogDialogs.emptySurfaceContent
}
