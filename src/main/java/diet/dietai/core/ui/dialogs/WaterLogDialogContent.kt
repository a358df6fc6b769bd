/*
 * Builds a dialog body as a Compose lambda that receives a composer and a changed bitmask. Inside
 * a scrollable column it emits a header box with a switch row and an info row, then a helper text,
 * then either a numeric text field with the ML unit label or two wheel pickers for amount and
 * unit, and finally a confirm button. enabledState chooses which of the two input branches is
 * emitted. The state objects passed to the constructor are shared by the switch, text-field,
 * picker-item and confirm callbacks, so a value one of them writes is what the others read on the
 * next pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout

package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.animation.P0_2
import androidx.compose.foundation.M0_2
import androidx.compose.foundation.g
import com.google.android.gms.internal.firebase_auth_api.o
import com.commandiron.wheel_picker_compose.core.a
import com.commandiron.wheel_picker_compose.core.b
import com.commandiron.wheel_picker_compose.core.c
import com.commandiron.wheel_picker_compose.core.d
import h9.a
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.K2_2
import androidx.compose.material3.N2_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.s0_2
import androidx.compose.ui.graphics.Q_2
import androidx.compose.ui.layout.Z_2

import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.ui.base.BaseComponents
import diet.dietai.core.ui.common.ListUtils
import diet.dietai.core.ui.common.WheelPickers
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.foundation.layout.a
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

/**
 * Holds every state object and callback the dialog body reads, so invoke itself keeps no state
 * between calls. textState, unitsState, amountState and selectedUnitState are written by the
 * text-field callback and by the picker items. enabledState is read to pick the input branch and
 * the icon tints. wheelColor and weight are handed on to the picker item content.
 */
class WaterLogDialogContent(
    val onCheckedChange: t9.k_2,
    val onConfirm: t9.a_2,
    val enabledState: e0,
    val toggleState: e0,
    val focusRequester: androidx.compose.ui.focus.w_2,
    val textState: e0,
    val unitsState: e0,
    val amountState: e0,
    val selectedUnitState: e0,
    val pickerIndexState: e0,
    val wheelPickerState: com.commandiron.wheel_picker_compose.core.j_2,
    val wheelColor: Long,
    val weight: Float
) : Function2<Any?, Any?, Any?> {
    /**
     * Emits the whole dialog tree in one pass and returns h9.w_2.a. Each layout node below follows
     * the same fixed sequence: h0, then l(nodeFactory) when S is set or r0 otherwise, then measure
     * policy, locals, key hash and materialized modifier are applied through b_2.z. A later
     * r(true) is paired with each such h0 in nesting order. When the U check fails, X() is called
     * and nothing is emitted.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val composer = composerArg as androidx.compose.runtime.m_2
        val changed = changedArg as Int
        val rowVerticalAlignment = androidx.compose.ui.c_2.t
        val primaryAlignment = androidx.compose.ui.c_2.d
        // The low two bits of changed decide whether work may be skipped. For example, changed = 2
        // gives 2 and 3 = 2, so shouldRun is false. changed = 3 gives 3, so shouldRun is true.
        val shouldRun = (changed and 3) != 2
        val changedBit = changed and 1
        val composerImpl = composer as androidx.compose.runtime.r_2
        // The whole tree is emitted only when U accepts the low changed bit together with
        // shouldRun. Otherwise control goes straight to X() at the end.
        if (composerImpl.U(changedBit, shouldRun)) {
            // Root scrollable column
            val scrollState: M0_2 = androidx.compose.foundation.x_2.s(composerImpl)
            // This plain modifier is the base that every child modifier below is built on.
            val modifier = androidx.compose.ui.q_2.a
            val scrollModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
            val columnHorizontalAlignment = androidx.compose.ui.c_2.x
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                columnHorizontalAlignment,
                composerImpl,
                48
            )
            // The hash is taken before the node is opened so it can be compared against R() once
            // the node's values are applied.
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals: s0_2 = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            // Opens the root column node. The content that follows is nested inside it until the
            // matching r(true) just before the else branch.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            // The key hash is only written when S is set or when R() returns a different value
            // from the hash taken above. Otherwise the stored hash is left as it is.
            if (composerImpl.S || composerImpl.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnMaterialized, setModifier)

            // Header box holding the switch row and the info row
            val headerBoxModifier = f0_2.f(modifier, 1.0f)
            // A single policy with alignment c_2.a lays out both children. The switch row and the
            // info row then position themselves through boxScope.a with their own alignments.
            val headerBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
            val headerBoxKeyHash = composerImpl.T.hashCode()
            val headerBoxLocals: s0_2 = composerImpl.m()
            val headerBoxMaterialized = androidx.compose.ui.a_2.c(composerImpl, headerBoxModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, headerBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, headerBoxLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != headerBoxKeyHash) {
                F.d_2.x(headerBoxKeyHash, composerImpl, headerBoxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, headerBoxMaterialized, setModifier)

            // Switch row
            val boxScope = androidx.compose.foundation.layout.t.a
            // The switch row sits at primaryAlignment inside the header box. The same alignment is
            // reused later for the unit picker.
            val switchRowModifier = f0_2.h(boxScope.a(modifier, primaryAlignment), 20f)
            val arrangementStart = androidx.compose.foundation.layout.j_2.a
            val switchRowPolicy: c0 = a0_2.a(arrangementStart, rowVerticalAlignment, composerImpl, 48)
            val switchRowKeyHash = composerImpl.T.hashCode()
            val switchRowLocals: s0_2 = composerImpl.m()
            val switchRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, switchRowModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, switchRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, switchRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != switchRowKeyHash) {
                F.d_2.x(switchRowKeyHash, composerImpl, switchRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, switchRowMaterialized, setModifier)
            // Both icons beside the switch use the same size, derived from the text style h, so
            // they match the info text line.
            val firstIcon = N4.a_2.B0(2131231201, composerImpl, 6)
            val firstIconModifier = f0_2.p(
                modifier,
                androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composerImpl).h, composerImpl)
            )
            val enabledState = this.enabledState
            val firstIconTint: Long
            // The tint depends on enabledState: colour a when it is true and colour o when it is
            // false. Each branch passes its own key to d0, and both end in the shared r(false).
            if (WaterLogDialogs.getBooleanValue(enabledState)) {
                composerImpl.d0(-665028638)
                firstIconTint = androidx.compose.material3.e_2.j(composerImpl).a
            } else {
                composerImpl.d0(-665027385)
                firstIconTint = androidx.compose.material3.e_2.j(composerImpl).o
            }
            composerImpl.r(false)
            androidx.compose.material3.a0_2.b(firstIcon, "update icon", firstIconModifier, firstIconTint, composerImpl, 48, 0)
            val switchModifier = androidx.compose.foundation.layout.d_2.s(
                f0_2.t(androidx.compose.ui.draw.i_2.i(modifier, 0.45f, 0.45f), 36f),
                0f
            )
            // The switch shows enabledState directly, so this same value also decides below
            // whether the text field or the pickers are emitted.
            val checked = enabledState.value as Boolean
            val switchColors = K2_2.a(
                androidx.compose.material3.e_2.h(composerImpl),
                androidx.compose.material3.e_2.j(composerImpl).b,
                androidx.compose.material3.e_2.j(composerImpl).a,
                androidx.compose.material3.e_2.j(composerImpl).a,
                androidx.compose.material3.e_2.j(composerImpl).a,
                androidx.compose.material3.e_2.j(composerImpl).p,
                androidx.compose.material3.e_2.j(composerImpl).s,
                androidx.compose.material3.e_2.j(composerImpl).s,
                androidx.compose.material3.e_2.j(composerImpl).s
            )
            // The toggle callback is only built when R() returns emptyValue. Any other returned
            // value is used as the callback, so its captured states stay the same objects across
            // passes.
            var switchCallback = composerImpl.R()
            val toggleState = this.toggleState
            val emptyValue: W_2 = androidx.compose.runtime.l_2.a
            if (switchCallback === emptyValue) {
                // The callback receives both enabledState and toggleState. The trailing 1 is
                // passed as its kind argument.
                switchCallback = DialogToggleCallback(enabledState, toggleState, 1)
                composerImpl.o0(switchCallback)
            }
            @Suppress("UNCHECKED_CAST")
            N2_2.a(checked, switchCallback as Function1<Boolean, h9.w_2>, switchModifier, false, switchColors, composerImpl, 432)
            val secondIcon = N4.a_2.B0(2131231299, composerImpl, 6)
            val secondIconModifier = f0_2.p(
                modifier,
                androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composerImpl).h, composerImpl)
            )
            val secondIconTint: Long
            // Reads enabledState.value directly instead of going through getBooleanValue, but it
            // applies the same a/o tint choice as the first icon.
            if (enabledState.value as Boolean) {
                composerImpl.d0(-664967390)
                secondIconTint = androidx.compose.material3.e_2.j(composerImpl).a
            } else {
                composerImpl.d0(-664966137)
                secondIconTint = androidx.compose.material3.e_2.j(composerImpl).o
            }
            composerImpl.r(false)
            androidx.compose.material3.a0_2.b(secondIcon, "update icon", secondIconModifier, secondIconTint, composerImpl, 48, 0)
            // Closes the switch row node that was opened before the first icon.
            composerImpl.r(true)

            // Info row
            val secondaryAlignment = androidx.compose.ui.c_2.e
            // The info row is a second child of the header box and is aligned with
            // secondaryAlignment.
            val infoRowModifier = boxScope.a(modifier, secondaryAlignment)
            val infoRowPolicy: c0 = a0_2.a(arrangementStart, rowVerticalAlignment, composerImpl, 48)
            val infoRowKeyHash = composerImpl.T.hashCode()
            val infoRowLocals: s0_2 = composerImpl.m()
            val infoRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, infoRowModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, infoRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, infoRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != infoRowKeyHash) {
                F.d_2.x(infoRowKeyHash, composerImpl, infoRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, infoRowMaterialized, setModifier)
            androidx.compose.material3.a0_2.b(
                N4.a_2.B0(2131231307, composerImpl, 6),
                "update icon",
                f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composerImpl).h, composerImpl)),
                androidx.compose.material3.e_2.j(composerImpl).o,
                composerImpl,
                48,
                0
            )
            // The same 8f value sets the gap passed to the info text call and the height of the
            // two spacers that follow.
            val spacing = 8f
            val infoText = com.google.android.gms.internal.firebase_auth_api.a_2.o(modifier, spacing, composerImpl, 2131887607, composerImpl)
            val infoTextStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).h
            BaseComponents.BaseText(
                infoText, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, null, infoTextStyle, false, composerImpl, 0, 3120, 776186
            )
            // These two r(true) calls close the info row and then the header box, in reverse order
            // of opening.
            composerImpl.r(true)
            composerImpl.r(true)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            val helperText = I.e_2.I(composerImpl, 2131887609)
            val helperTextStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).k
            BaseComponents.BaseText(
                helperText, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null, N0.j_2.a(), 0L,
                2, false, 0, 0, null, null, null, helperTextStyle, false, composerImpl, 0, 48, 783866
            )
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            // When this is true the text-field branch is emitted; when it is false the
            // wheel-picker branch is emitted instead.
            val manualInput = enabledState.value as Boolean
            val textState = this.textState
            val unitsState = this.unitsState
            val amountState = this.amountState
            val selectedUnitState = this.selectedUnitState
            val pickerIndexState = this.pickerIndexState
            if (manualInput) {
                // Manual amount input row
                composerImpl.d0(-1689666014)
                val inputRowModifier = androidx.compose.foundation.layout.d_2.w(modifier, 24f, 0.0f, 0.0f, 0.0f, 14)
                val inputRowPolicy: c0 = a0_2.a(arrangementStart, rowVerticalAlignment, composerImpl, 48)
                val inputRowKeyHash = composerImpl.T.hashCode()
                val inputRowLocals: s0_2 = composerImpl.m()
                val inputRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, inputRowModifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, inputRowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, inputRowLocals, setLocals)
                if (composerImpl.S || composerImpl.R() != inputRowKeyHash) {
                    F.d_2.x(inputRowKeyHash, composerImpl, inputRowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, inputRowMaterialized, setModifier)
                // The field shows whatever textState holds. The value is only replaced through
                // WaterLogInputCallback, which rejects input it does not accept.
                val textFieldValue = textState.value as androidx.compose.ui.text.input.z_2
                val keyboardOptions = b0_2.a(0, 3, 115)
                val textFieldModifier = androidx.compose.ui.focus.b_2.k(
                    androidx.compose.foundation.x_2.g(
                        f0_2.t(modifier, 64f),
                        androidx.compose.material3.e_2.j(composerImpl).p,
                        androidx.compose.ui.graphics.y_2.a
                    ),
                    focusRequester
                )
                val textFieldStyle: U_2 = U_2.a(
                    androidx.compose.material3.e_2.m(composerImpl).h, androidx.compose.material3.e_2.j(composerImpl).o, 0L, null,
                    null, 0L, 0L, null, 16744446
                )
                // This uses the same caching rule as the switch callback: a new callback is only
                // built when R() returns emptyValue.
                var inputCallback = composerImpl.R()
                if (inputCallback === emptyValue) {
                    // The argument order matters. textState becomes stateA, unitsState stateB,
                    // amountState stateC and selectedUnitState stateD. Kind 0 selects the
                    // text-input handling in WaterLogInputCallback.
                    val callback = WaterLogInputCallback(textState, unitsState, amountState, selectedUnitState, 0)
                    composerImpl.o0(callback)
                    inputCallback = callback
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.text.m_2.a(
                    textFieldValue, inputCallback as Function1<androidx.compose.ui.text.input.z_2, h9.w_2>, textFieldModifier, false,
                    textFieldStyle, keyboardOptions, null, false, 1, 1, null,
                    null, null, null, m0.c_2.e(414276429, composerImpl, L0.a_2(6, textState, pickerIndexState)),
                    composerImpl, 805306416, 196614, 31128
                )
                // The label is always the ML text, which matches the text-input callback setting
                // selectedUnitState to ML on every parsed entry.
                val unitText = WaterLogUnits.ML.getUnitText(composerImpl, 6)
                val unitTextStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).h
                BaseComponents.BaseText(
                    unitText, null, androidx.compose.material3.e_2.j(composerImpl).s, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, null, unitTextStyle, false, composerImpl, 0, 0, 786426
                )
                // Closes the input row node. The following r(false) ends the branch keyed by
                // d0(-1689666014).
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                // Wheel picker selection
                composerImpl.d0(-1686309210)
                // The picker box uses secondaryAlignment and the plain modifier. Its optional
                // background surface and the picker row are stacked inside it.
                val pickerBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(secondaryAlignment, false)
                val pickerBoxKeyHash = composerImpl.T.hashCode()
                val pickerBoxLocals: s0_2 = composerImpl.m()
                val pickerBoxMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, pickerBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, pickerBoxLocals, setLocals)
                if (composerImpl.S || composerImpl.R() != pickerBoxKeyHash) {
                    F.d_2.x(pickerBoxKeyHash, composerImpl, pickerBoxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, pickerBoxMaterialized, setModifier)
                val wheelPickerState = this.wheelPickerState
                // The surface behind the pickers is only emitted when wheelPickerState.c yields
                // true. Otherwise only d0(-265039385) is recorded, and both paths end in r(false).
                val showSelector = wheelPickerState.c(composerImpl).value as Boolean
                val wheelColor = this.wheelColor
                if (showSelector) {
                    composerImpl.d0(-252272097)
                    J2_2.a(
                        f0_2.q(modifier, O0.h_2.b(wheelColor), O0.h_2.a(wheelColor) / 5),
                        wheelPickerState.d(composerImpl).value as Q_2,
                        (wheelPickerState.b(composerImpl).value as androidx.compose.ui.graphics.t).a,
                        0L,
                        0.0f,
                        0.0f,
                        wheelPickerState.a(composerImpl).value as androidx.compose.foundation.C_2,
                        WaterLogDialogs.emptySurfaceContent,
                        composerImpl,
                        12582912,
                        56
                    )
                } else {
                    composerImpl.d0(-265039385)
                }
                composerImpl.r(false)
                // The amount list is built from z9.j_2(). With GLASS selected each element is used
                // as it is, and for any other unit each element is multiplied by 50. For example,
                // an element 5 appears as 5 glasses, or as 250 otherwise.
                val amountValues: List<Int> =
                    if ((selectedUnitState.value as WaterLogUnits) == WaterLogUnits.GLASS) {
                        z9.j_2().toList()
                    } else {
                        z9.j_2().map { it * 50 }.toList()
                    }
                // The starting index is the position of the current amountState in amountValues.
                // For example, amount 250 with a non-GLASS unit starts at the index of 250 in the
                // scaled list.
                val amountListState = androidx.compose.foundation.lazy.H_2.a(
                    ListUtils.indexOfItem(amountValues, (amountState.value as Number).toInt()),
                    0,
                    0,
                    2,
                    composerImpl
                )
                // Lists each WaterLogUnits id in declaration order; this list is what the unit
                // wheel shows.
                val unitIds = WaterLogUnits.entries.map { it.id }
                val unitListState = androidx.compose.foundation.lazy.H_2.a(
                    ListUtils.indexOfItem(unitIds, (selectedUnitState.value as WaterLogUnits).getUnitText(composerImpl, 0)),
                    0,
                    0,
                    2,
                    composerImpl
                )
                // The picker row holds the amount wheel and the unit wheel side by side, each
                // given its own layout weight.
                val pickerRowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, rowVerticalAlignment, composerImpl, 48)
                val pickerRowKeyHash = composerImpl.T.hashCode()
                val pickerRowLocals: s0_2 = composerImpl.m()
                val pickerRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val pickerRowFactory = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(pickerRowFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, pickerRowPolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composerImpl, pickerRowLocals, androidx.compose.ui.node.t.f)
                val pickerRowSetKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != pickerRowKeyHash) {
                    F.d_2.x(pickerRowKeyHash, composerImpl, pickerRowKeyHash, pickerRowSetKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, pickerRowMaterialized, androidx.compose.ui.node.t.d)
                if (!(1.0f > 0.0)) {
                    W.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight field is not used for layout. It is passed only to the picker item
                // content, while both wheels use a fixed layout weight of 1.0 with fill set.
                val weight = this.weight
                // The amount wheel uses alignment c_2.f. Its items get the amount, unit, units,
                // text and picker-index states, so picking an amount can update the same states
                // the text field uses.
                WheelPickers.WheelPicker(
                    f0_2.c(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f),
                    amountListState,
                    androidx.compose.ui.c_2.f,
                    m0.c_2.e(
                        -1956489034,
                        composerImpl,
                        AmountPickerItem(wheelColor, weight, amountState, selectedUnitState, unitsState, textState, pickerIndexState)
                    ),
                    composerImpl,
                    3456,
                    0
                )
                if (!(1.0f > 0.0)) {
                    W.a_2.a("invalid weight; must be greater than zero")
                }
                // The unit wheel shares the row equally with the amount wheel and uses
                // primaryAlignment. Its items receive selectedUnitState, textState, unitsState and
                // pickerIndexState.
                WheelPickers.WheelPicker(
                    f0_2.c(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f),
                    unitListState,
                    primaryAlignment,
                    m0.c_2.e(
                        336904557,
                        composerImpl,
                        UnitPickerItem(wheelColor, weight, selectedUnitState, textState, unitsState, pickerIndexState)
                    ),
                    composerImpl,
                    3456,
                    0
                )
                P0_2.u(composerImpl, true, true, false)
            }
            // This 16f spacer separates whichever input branch was emitted from the confirm
            // button.
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, 16f))
            // The button width is half of what remains after subtracting 96 from C5.b_2.H. For
            // example, H = 400 gives (400 - 96) / 2 = 152f.
            val buttonModifier = f0_2.t(modifier, ((C5.b_2.H(composerImpl) - 96) / 2).toFloat())
            val buttonText = I.e_2.I(composerImpl, 2131887059)
            val buttonIcon: Int? = 2131231261
            val onCheckedChange = this.onCheckedChange
            val onConfirm = this.onConfirm
            // The infix or does not short-circuit, so g is called for both onCheckedChange and
            // onConfirm on every pass.
            val callbacksChanged = composerImpl.g(onCheckedChange) or composerImpl.g(onConfirm)
            var confirmAction = composerImpl.R()
            if (callbacksChanged || confirmAction === emptyValue) {
                // The confirm callback is rebuilt whenever either g check returned true or R()
                // gave emptyValue. This keeps its captured onCheckedChange and onConfirm in step
                // with the current constructor values.
                confirmAction = DialogConfirmCallback(
                    onCheckedChange, onConfirm, textState, enabledState, unitsState, selectedUnitState, toggleState, 1
                )
                composerImpl.o0(confirmAction)
            }
            @Suppress("UNCHECKED_CAST")
            BaseComponents.BaseButton(buttonText, buttonModifier, false, buttonIcon, 0L, confirmAction as Function0<h9.w_2>, composerImpl, 0, 116)
            // Closes the root column node opened at the start of the run branch.
            composerImpl.r(true)
        } else {
            // Reached when U rejects the changed bits, so no nodes are emitted on this pass.
            composerImpl.X()
        }
        return h9.w_2.a
    }
}
