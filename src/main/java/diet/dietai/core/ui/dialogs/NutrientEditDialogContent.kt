/*
 * Builds the body of a nutrient amount editor as a scrolling column. The column holds a header
 * with an edit-mode switch and a title, a row of unit choices, and then either a text field or a
 * wheel picker for the selected unit. Below those come an approximate amount in a base unit and a
 * done button. All values pass through the captured e0 holders, which are read during the pass and
 * handed to callback objects built from them. Layout nodes are opened and closed on the composer
 * in strict nesting order. Each callback object is built only when composer.R() returns l_2.a or a
 * check on its inputs reports true, and is then passed to composer.o0.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.K2_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.N2_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.r_2
import androidx.compose.foundation.g
import com.google.android.gms.internal.firebase_auth_api.o
import com.google.android.gms.internal.firebase_auth_api.s
import com.commandiron.wheel_picker_compose.core.a
import com.commandiron.wheel_picker_compose.core.b
import com.commandiron.wheel_picker_compose.core.c
import com.commandiron.wheel_picker_compose.core.d
import h9.a
import androidx.compose.ui.graphics.Q_2
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.PickerLayouts
import diet.dietai.core.ui.common.WheelPickers
import kotlin.jvm.internal.Ref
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
 * Every value the content needs is held as a field. units is read as a list of Pair values whose
 * first is a NutrientUnit and whose second is a Number factor. textFieldFocus is one Ref shared by
 * the text field decoration and the wheel picker content.
 */
class NutrientEditDialogContent(
    @JvmField val units: List<*>,
    @JvmField val unitState: e0,
    @JvmField val amountState: e0,
    @JvmField val valueState: e0,
    @JvmField val onSave: t9.k_2,
    @JvmField val onDismiss: t9.a_2,
    @JvmField val isEditingState: e0,
    @JvmField val textState: e0,
    @JvmField val focusRequester: androidx.compose.ui.focus.w_2,
    @JvmField val textFieldValueState: e0,
    @JvmField val textFieldFocus: Ref.ObjectRef<*>,
    @JvmField val wheelPickerState: com.commandiron.wheel_picker_compose.core.j_2,
    @JvmField val wheelSize: Long,
    @JvmField val itemPadding: Float,
) : t9.n_2 {
    /**
     * Takes the composer and a changed flag set. The whole layout is emitted only when composer.U
     * allows it; the other path calls composer.X, and h9.w_2.a is returned either way.
     */
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        val composer = o1 as r_2
        val changed = o2 as Int
        val centerHorizontal = androidx.compose.ui.c_2.e
        // Bit 0 of changed goes in as the first argument. The second is false only when the low
        // two bits equal 2, so changed 2 gives false while 0, 1 or 3 give true.
        val shouldExecute = composer.U(changed and 1, (changed and 3) != 2)
        val unit = h9.w_2.a
        if (shouldExecute) {
            val scrollState = androidx.compose.foundation.x_2.s(composer)
            val modifier = androidx.compose.ui.q_2.a
            val columnModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
            val columnAlignment = androidx.compose.ui.c_2.x
            val columnPolicy =
                androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    columnAlignment,
                    composer,
                    48,
                )
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val createNode = androidx.compose.ui.node.t.b
            // Every node below follows the same order. First composer.h0 runs, then
            // composer.l(createNode) when composer.S is true or composer.r0 otherwise. Next the
            // measure policy, locals, key hash and modifier go through b_2.z with the matching t
            // setter. The key hash is written only when composer.S is true or composer.R() differs
            // from it. Each node is closed later by composer.r(true), and this column is closed at
            // the very end.
            composer.h0()
            if (composer.S) {
                composer.l(createNode)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composer.S || composer.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)

            // The header box fills the width through f0_2.f with 1.0f. It holds two children
            // placed through boxScope: the switch row at topEnd and the title row at
            // centerHorizontal.
            val headerModifier = f0_2.f(modifier, 1.0f)
            val headerPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
            val headerKeyHash = composer.T.hashCode()
            val headerLocals = composer.m()
            val headerMaterialized = androidx.compose.ui.a_2.c(composer, headerModifier)
            composer.h0()
            if (composer.S) {
                composer.l(createNode)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, headerLocals, setLocals)
            if (composer.S || composer.R() != headerKeyHash) {
                F.d_2.x(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, headerMaterialized, setModifier)

            // Edit mode switch in the top end corner
            val topEnd = androidx.compose.ui.c_2.d
            val boxScope = androidx.compose.foundation.layout.t.a
            val switchRowModifier = f0_2.h(boxScope.a(modifier, topEnd), 20f)
            val verticalAlignment = androidx.compose.ui.c_2.t
            val horizontalArrangement = androidx.compose.foundation.layout.j_2.a
            val switchRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
            val switchRowKeyHash = composer.T.hashCode()
            val switchRowLocals = composer.m()
            val switchRowMaterialized = androidx.compose.ui.a_2.c(composer, switchRowModifier)
            composer.h0()
            if (composer.S) {
                composer.l(createNode)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, switchRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, switchRowLocals, setLocals)
            if (composer.S || composer.R() != switchRowKeyHash) {
                F.d_2.x(switchRowKeyHash, composer, switchRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, switchRowMaterialized, setModifier)
            val editIcon = N4.a_2.B0(2131231201, composer, 6)
            val editIconModifier =
                f0_2.p(
                    modifier,
                    androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer).h, composer),
                )
            val iconTint: Long
            // The edit icon takes color a from e_2.j while editing and color o otherwise. Each
            // branch calls composer.d0 with its own constant, and both share the single
            // composer.r(false) that follows.
            if (isEditingState.value as Boolean) {
                composer.d0(-1231044213)
                iconTint = androidx.compose.material3.e_2.j(composer).a
            } else {
                composer.d0(-1231042960)
                iconTint = androidx.compose.material3.e_2.j(composer).o
            }
            composer.r(false)
            androidx.compose.material3.a0_2.b(editIcon, "update icon", editIconModifier, iconTint, composer, 48, 0)
            val switchModifier =
                androidx.compose.foundation.layout.d_2.s(
                    f0_2.t(androidx.compose.ui.draw.i_2.i(modifier, 0.45f, 0.45f), 36f),
                    0f,
                )
            // isEditingState is read again here, so the switch and the icon tint reflect the same
            // value within one pass.
            val checked = isEditingState.value as Boolean
            val switchColors =
                K2_2.a(
                    androidx.compose.material3.e_2.h(composer),
                    androidx.compose.material3.e_2.j(composer).b,
                    androidx.compose.material3.e_2.j(composer).a,
                    androidx.compose.material3.e_2.j(composer).a,
                    androidx.compose.material3.e_2.j(composer).a,
                    androidx.compose.material3.e_2.j(composer).p,
                    androidx.compose.material3.e_2.j(composer).s,
                    androidx.compose.material3.e_2.j(composer).s,
                    androidx.compose.material3.e_2.j(composer).s,
                )
            // The toggle callback captures only isEditingState and textState. It is rebuilt only
            // when composer.R() returns l_2.a, with no input checks as the later callbacks have.
            var onCheckedChange = composer.R()
            val empty = androidx.compose.runtime.l_2.a
            if (onCheckedChange === empty) {
                onCheckedChange = EditModeToggleCallback(isEditingState, textState, 0)
                composer.o0(onCheckedChange)
            }
            N2_2.a(checked, onCheckedChange as t9.k_2, switchModifier, false, switchColors, composer, 432)
            // Closes the switch row; the title row below is the second child of the same header
            // box.
            composer.r(true)

            val titleRowModifier = boxScope.a(modifier, centerHorizontal)
            val titleRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
            val titleRowKeyHash = composer.T.hashCode()
            val titleRowLocals = composer.m()
            val titleRowMaterialized = androidx.compose.ui.a_2.c(composer, titleRowModifier)
            composer.h0()
            if (composer.S) {
                composer.l(createNode)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, titleRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, titleRowLocals, setLocals)
            if (composer.S || composer.R() != titleRowKeyHash) {
                F.d_2.x(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, titleRowMaterialized, setModifier)
            androidx.compose.material3.a0_2.b(
                N4.a_2.B0(2131231299, composer, 6),
                "update icon",
                f0_2.p(
                    modifier,
                    androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer).h, composer),
                ),
                androidx.compose.material3.e_2.j(composer).o,
                composer,
                48,
                0,
            )
            val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(modifier, 8f, composer, 2131886687, composer)
            val titleStyle = androidx.compose.material3.e_2.m(composer).h
            DietComponents.DietText(
                title,
                null,
                androidx.compose.material3.e_2.j(composer).o,
                0L,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                null,
                titleStyle,
                false,
                composer,
                0,
                3120,
                776186,
            )
            // These two closes end the title row and then the header box, which leaves the column
            // open for the rest.
            composer.r(true)
            composer.r(true)
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, 16f))

            // Row of selectable units, scrolled to the selected one
            val listState = androidx.compose.foundation.lazy.H_2.a(0, 0, 0, 3, composer)
            // A plain or evaluates every composer.i and composer.g check instead of stopping at
            // the first true one. ScrollToSelectedUnitEffect is rebuilt when units, unitState or
            // listState reports true, or when composer.R() returns l_2.a.
            val unitListChanged = composer.i(units) or composer.g(unitState) or composer.g(listState)
            var scrollEffect = composer.R()
            if (unitListChanged || scrollEffect === empty) {
                scrollEffect = ScrollToSelectedUnitEffect(units, listState, unitState, null)
                composer.o0(scrollEffect)
            }
            // b_2.g receives the constant unit as its first argument, together with the stored
            // effect object that holds units, listState and unitState.
            androidx.compose.runtime.b_2.g(composer, unit, scrollEffect as t9.n_2)
            val spacing = 4f
            val unitListModifier = androidx.compose.foundation.layout.d_2.s(modifier, spacing)
            val unitListArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            // The item lambda captures units, unitState, amountState and valueState, so it is
            // rebuilt when any of their checks reports true.
            val unitItemsChanged =
                composer.i(units) or composer.g(unitState) or composer.g(amountState) or composer.g(valueState)
            var unitItems = composer.R()
            if (unitItemsChanged || unitItems === empty) {
                unitItems = androidx.compose.animation.core.a_2(units, unitState, amountState, valueState, 9)
                composer.o0(unitItems)
            }
            // The unit row uses the same 4f spacing in both its modifier and its arrangement. It
            // receives the same listState that the scroll effect holds.
            E5.g.f(
                unitListModifier,
                listState,
                null,
                unitListArrangement,
                null,
                null,
                false,
                null,
                unitItems as t9.k_2,
                composer,
                24582,
                492,
            )

            // This local copy of the shared Ref lets the decoration lambda and
            // UnitWheelPickerContent both receive the same ObjectRef.
            val textFieldFocus = this.textFieldFocus
            if (isEditingState.value as Boolean) {
                // Manual amount entry
                composer.d0(-1210875353)
                val inputRowModifier = androidx.compose.foundation.layout.d_2.w(modifier, 24f, 0.0f, 0.0f, 0.0f, 14)
                val inputRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                val inputRowKeyHash = composer.T.hashCode()
                val inputRowLocals = composer.m()
                val inputRowMaterialized = androidx.compose.ui.a_2.c(composer, inputRowModifier)
                composer.h0()
                if (composer.S) {
                    composer.l(createNode)
                } else {
                    composer.r0()
                }
                androidx.compose.runtime.b_2.z(composer, inputRowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composer, inputRowLocals, setLocals)
                if (composer.S || composer.R() != inputRowKeyHash) {
                    F.d_2.x(inputRowKeyHash, composer, inputRowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, inputRowMaterialized, setModifier)
                // The text field shows the value held in textFieldValueState. Its change callback
                // receives that holder along with amountState and valueState.
                val textFieldValue = textFieldValueState.value as androidx.compose.ui.text.input.z_2
                val keyboardOptions = b0_2.a(0, 9, 115)
                val textFieldModifier =
                    androidx.compose.ui.focus.b_2.k(
                        androidx.compose.foundation.x_2.g(
                            f0_2.t(modifier, 96f),
                            androidx.compose.material3.e_2.j(composer).p,
                            androidx.compose.ui.graphics.y_2.a,
                        ),
                        focusRequester,
                    )
                val inputTextStyle =
                    U_2.a(
                        androidx.compose.material3.e_2.m(composer).h,
                        androidx.compose.material3.e_2.j(composer).o,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        16744446,
                    )
                // The text callback is rebuilt when the amountState or valueState check reports
                // true, or when composer.R() returns l_2.a.
                val inputChanged = composer.g(amountState) or composer.g(valueState)
                var onTextChange = composer.R()
                if (inputChanged || onTextChange === empty) {
                    onTextChange = AmountTextChangeCallback(textFieldValueState, amountState, valueState, 0)
                    composer.o0(onTextChange)
                }
                // The decoration content built through m0.c_2.e captures textFieldFocus and
                // textFieldValueState, the same holders that the wheel content gets.
                androidx.compose.foundation.text.m_2.a(
                    textFieldValue,
                    onTextChange as t9.k_2,
                    textFieldModifier,
                    false,
                    inputTextStyle,
                    keyboardOptions,
                    null,
                    false,
                    1,
                    1,
                    null,
                    null,
                    null,
                    null,
                    m0.c_2.e(-1561958446, composer, L0.a_2(5, textFieldFocus, textFieldValueState)),
                    composer,
                    805306368,
                    196614,
                    31128,
                )
                // The unit label beside the field comes from getUnitText of the selected
                // NutrientUnit, so it follows unitState within the same pass.
                val unitText = (unitState.value as NutrientUnit).getUnitText(composer, 0)
                val unitTextStyle = androidx.compose.material3.e_2.m(composer).h
                DietComponents.DietText(
                    unitText,
                    null,
                    androidx.compose.material3.e_2.j(composer).s,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    unitTextStyle,
                    false,
                    composer,
                    0,
                    0,
                    786426,
                )
                // Closes the input row, then matches the d0 call that opened the editing branch.
                composer.r(true)
                composer.r(false)
            } else {
                // Wheel picker for the selected unit
                composer.d0(-1207281244)
                // The selected NutrientUnit is passed to composer.b0 with a constant, which ties
                // the picker content that follows to the current unit value.
                composer.b0(-1840059211, unitState.value as NutrientUnit)
                val pickerBoxPolicy = androidx.compose.foundation.layout.o_2.d(centerHorizontal, false)
                val pickerBoxKeyHash = composer.T.hashCode()
                val pickerBoxLocals = composer.m()
                val pickerBoxMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                composer.h0()
                if (composer.S) {
                    composer.l(createNode)
                } else {
                    composer.r0()
                }
                androidx.compose.runtime.b_2.z(composer, pickerBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composer, pickerBoxLocals, setLocals)
                if (composer.S || composer.R() != pickerBoxKeyHash) {
                    F.d_2.x(pickerBoxKeyHash, composer, pickerBoxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, pickerBoxMaterialized, setModifier)
                val wheelPickerState = this.wheelPickerState
                // When the value from wheelPickerState.c is true, a J2_2 surface is drawn before
                // the picker, using the d, b and a values of the same state. Its size is given to
                // f0_2.q as O0.h_2.b of wheelSize and one fifth of O0.h_2.a of it; for example,
                // 250 becomes 50.
                val showSelection = wheelPickerState.c(composer).value as Boolean
                val wheelSize = this.wheelSize
                if (showSelection) {
                    composer.d0(561838741)
                    J2_2.a(
                        f0_2.q(modifier, O0.h_2.b(wheelSize), O0.h_2.a(wheelSize) / 5),
                        wheelPickerState.d(composer).value as Q_2,
                        (wheelPickerState.b(composer).value as androidx.compose.ui.graphics.t).a,
                        0L,
                        0.0f,
                        0.0f,
                        wheelPickerState.a(composer).value as androidx.compose.foundation.C_2,
                        NutrientEditDialogSingletons.surfaceContent,
                        composer,
                        12582912,
                        56,
                    )
                } else {
                    // The empty branch still calls composer.d0, so the composer.r(false) after the
                    // if has a matching call on both paths.
                    composer.d0(546481093)
                }
                composer.r(false)
                // The starting index is what WheelPickers.indexOfValue returns for valueState
                // after data.realValueToListValue converts it into the value space of the list.
                val data = (unitState.value as NutrientUnit).pickerData()
                val list: List<Int> = data.list
                val pickerListState =
                    androidx.compose.foundation.lazy.H_2.a(
                        WheelPickers.indexOfValue(
                            list,
                            data.realValueToListValue.invoke((valueState.value as Number).toDouble()) as Comparable<*>,
                        ),
                        0,
                        0,
                        2,
                        composer,
                    )
                // UnitWheelPickerContent gets the picker data and list, wheelSize, itemPadding and
                // every shared holder. These are the same holders the editing branch uses, so both
                // input modes work on one set of state.
                PickerLayouts.WheelPickerColumn(
                    f0_2.f(modifier, 1.0f),
                    pickerListState,
                    null,
                    m0.c_2.e(
                        -479962892,
                        composer,
                        UnitWheelPickerContent(
                            data,
                            wheelSize,
                            list,
                            itemPadding,
                            valueState,
                            textFieldFocus,
                            amountState,
                            textFieldValueState,
                            unitState,
                        ),
                    ),
                    composer,
                    3078,
                    4,
                )
                P0_2.u(composer, true, false, false)
            }

            // The approximate amount is shown on both input paths whenever the selected unit is
            // not a unit of measurement. Otherwise the else branch reserves 40f instead.
            if (!(unitState.value as NutrientUnit).isUnitOfMeasurement()) {
                // Approximate amount in the base unit of measurement
                composer.d0(-1204008357)
                // units is searched by identity on the first value of each Pair. If the unit is
                // missing, the factor is 1.0 and the amount is shown unchanged.
                val selectedPair =
                    units.firstOrNull {
                        (it as Pair<*, *>).first === unitState.value as NutrientUnit
                    } as Pair<*, *>?
                val factor = if (selectedPair != null) (selectedPair.second as Number).toDouble() else 1.0
                // toInt truncates toward zero; for example, amount 1.5 with factor 3.0 gives 4.5
                // and then 4.
                val approximateAmount = ((amountState.value as Number).toDouble() * factor).toInt()
                // The base unit is the first entry whose unit is a unit of measurement. It falls
                // back to NutrientUnit.GRAM when no entry qualifies or units is empty.
                val measurementPair =
                    units.firstOrNull {
                        ((it as Pair<*, *>).component1() as NutrientUnit).isUnitOfMeasurement()
                    } as Pair<*, *>?
                val baseUnit = (measurementPair?.first as NutrientUnit?) ?: NutrientUnit.GRAM
                val approximateBoxModifier = f0_2.b(modifier, 0.0f, 40f, 1)
                val approximateBoxPolicy = androidx.compose.foundation.layout.o_2.d(centerHorizontal, false)
                val approximateBoxKeyHash = composer.T.hashCode()
                val approximateBoxLocals = composer.m()
                val approximateBoxMaterialized = androidx.compose.ui.a_2.c(composer, approximateBoxModifier)
                val approximateCreateNode = androidx.compose.ui.node.t.b
                composer.h0()
                if (composer.S) {
                    composer.l(approximateCreateNode)
                } else {
                    composer.r0()
                }
                androidx.compose.runtime.b_2.z(composer, approximateBoxPolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composer, approximateBoxLocals, androidx.compose.ui.node.t.f)
                val approximateSetKeyHash = androidx.compose.ui.node.t.j
                if (composer.S || composer.R() != approximateBoxKeyHash) {
                    F.d_2.x(approximateBoxKeyHash, composer, approximateBoxKeyHash, approximateSetKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, approximateBoxMaterialized, androidx.compose.ui.node.t.d)
                // For example, approximateAmount 45 yields "~45 " followed by the text of the base
                // unit.
                val approximateText = "~" + approximateAmount + " " + baseUnit.getUnitText(composer, 0)
                val typographyLocal = L3_2.a
                val approximateTextStyle = (composer.k(typographyLocal) as J3_2).h
                // FontSizeRange runs from v.c_2.d0(12) to a.b of the h style, the same style the
                // text itself uses.
                DietComponents.DietText(
                    approximateText,
                    null,
                    (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    FontSizeRange(v.c_2.d0(12), (composer.k(typographyLocal) as J3_2).h.a.b),
                    null,
                    null,
                    approximateTextStyle,
                    false,
                    composer,
                    0,
                    3120,
                    743418,
                )
                composer.r(true)
                composer.r(false)
            } else {
                composer.d0(-1202963099)
                // Passes the same 40f as the modifier of the approximate box, so the space below
                // the picker keeps that value whichever branch runs.
                com.google.android.gms.internal.firebase_auth_api.a_2.s(modifier, 40f, composer, false)
            }

            // The width is the Int from C5.b_2.H, less 48, halved in integer math and then made a
            // Float. For example, 360 gives 156f, and 361 also gives 156f.
            val doneButtonModifier = f0_2.t(modifier, ((C5.b_2.H(composer) - 48) / 2).toFloat())
            val doneText = I.e_2.I(composer, 2131886601)
            val doneIcon = 2131231190
            val onSave = this.onSave
            val onDismiss = this.onDismiss
            // DoneClickCallback is rebuilt when onSave, amountState, unitState or onDismiss
            // reports true, or when composer.R() returns l_2.a. It also captures
            // textFieldValueState, isEditingState and textState.
            val doneChanged =
                composer.g(onSave) or composer.g(amountState) or composer.g(unitState) or composer.g(onDismiss)
            var onDoneClick = composer.R()
            if (doneChanged || onDoneClick === empty) {
                onDoneClick =
                    DoneClickCallback(
                        onSave,
                        onDismiss,
                        textFieldValueState,
                        isEditingState,
                        amountState,
                        unitState,
                        textState,
                        0,
                    )
                composer.o0(onDoneClick)
            }
            DietComponents.DietButton(
                doneText,
                doneButtonModifier,
                false,
                doneIcon,
                0L,
                onDoneClick as t9.a_2,
                composer,
                0,
                116,
            )
            // Closes the scrolling column opened at the top. The return here leaves composer.X to
            // run only on the other path.
            composer.r(true)
            return unit
        }
        composer.X()
        return unit
    }
}
