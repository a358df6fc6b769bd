// Hand-on layer for androidx.compose.foundation.text: the legacy text field's internal
// classes (foundation 1.9.4, Kotlin `internal`, reached as the project does elsewhere) under their shrunk names,
// and the library's own small lambdas R8 gave names to.
@file:JvmName("HandOnLegacyTextFieldTypesKt")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
    "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.foundation.text

import androidx.compose.runtime.snapshots.Snapshot
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.ChartValues
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

/** TextFieldScrollerPosition (TextFieldScroll.kt): offset, maximum, orientation of a text field's scroll. */
typealias D0_2 = TextFieldScrollerPosition

/** The two derivedStateOf blocks of textFieldScrollable's wrapped ScrollableState (TextFieldScroll.kt), as the
 *  library writes them: kind 0 canScrollForward (offset < maximum), kind 1 canScrollBackward (offset > 0). */
class A0_2(private val scrollerPosition: TextFieldScrollerPosition, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        if (kind == 0) scrollerPosition.offset < scrollerPosition.maximum else scrollerPosition.offset > 0f
}

/** LegacyTextFieldState (CoreTextField.kt): the legacy text field's state. */
typealias c0 = LegacyTextFieldState

/** The legacy text field's `snapshotFlow { writeable }` block: kind 0 reads the writeable state (H_2.a). */
class G_2(private val captured: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> H_2.a(captured as androidx.compose.runtime.State<Any?>)
        else -> throw IllegalStateException("no block of kind $kind")
    }
}

/** CoreTextFieldKt's private input-session helpers, which R8 inlined; each does what the library's own does, through
 *  the library's TextFieldDelegate. */
object Y_2 {
    /** endInputSession(state): the session, if any, is blurred and dropped. */
    @JvmStatic fun p(state: LegacyTextFieldState) {
        state.inputSession?.let { TextFieldDelegate.onBlur(it, state.processor, state.onValueChange) }
        state.inputSession = null
    }

    /** notifyFocusedRect(state, value, offsetMapping), read without snapshot observation. */
    @JvmStatic fun u(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) {
        Snapshot.withoutReadObservation {
            val layoutResult = state.layoutResult ?: return@withoutReadObservation
            val inputSession = state.inputSession ?: return@withoutReadObservation
            val layoutCoordinates = state.layoutCoordinates ?: return@withoutReadObservation
            TextFieldDelegate.notifyFocusedRect(value, state.textDelegate, layoutResult.value, layoutCoordinates,
                inputSession, state.hasFocus, offsetMapping)
        }
    }

    /** startInputSession(textInputService, state, value, imeOptions, offsetMapping). */
    @JvmStatic fun startInputSession(textInputService: TextInputService, state: LegacyTextFieldState, value: TextFieldValue,
                                     imeOptions: ImeOptions, offsetMapping: OffsetMapping) {
        state.inputSession = TextFieldDelegate.onFocus(textInputService, value, state.processor, imeOptions,
            state.onValueChange, state.onImeActionPerformed)
        u(state, value, offsetMapping)
    }
}

// V_2 (Vico's vertical Count item placer, which R8 put in this package) reads its measuring context by shrunk
// names; here they hand on to Vico 2.0.0-alpha.27, where the model and the y ranges both come from chartValues.

/** The chart model (a later Vico's CartesianMeasuringContext.model). */
fun CartesianMeasureContext.h(): CartesianChartModel = chartValues.model

/** The model's extra store, which the count provider reads. */
val CartesianChartModel.d: ExtraStore get() = extraStore

/** The chart's ranges (a later Vico's CartesianMeasuringContext.ranges). */
fun CartesianMeasureContext.d(): ChartValues = chartValues

/** getYRange(axisPosition). */
fun ChartValues.d(axisPosition: Axis.Position.Vertical?): ChartValues.YRange = getYRange(axisPosition)

/** YRange.minY. */
val ChartValues.YRange.a: Double get() = minY

/** YRange.maxY. */
val ChartValues.YRange.b: Double get() = maxY

/** YRange.length. */
fun ChartValues.YRange.a(): Double = length
