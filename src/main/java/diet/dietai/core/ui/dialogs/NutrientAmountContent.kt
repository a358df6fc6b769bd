/*
 * Draws a nutrient amount dialog body: a scrollable, horizontally centred column holding a title
 * row with the category icon and the nutrient name, an input row with the amount text field and
 * its unit, an optional button offering the target amount, and a save button. The text field edits
 * the shared amountText state, and the target and save actions both receive onRevert,
 * onAmountChange and amountText. Each callback object is handed to o0 and read back from R(), and
 * is rebuilt only under the checks made just before it.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.z_2
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.HintDecorationBox
import androidx.compose.foundation.g
import com.google.android.gms.internal.firebase_auth_api.s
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
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/**
 * onRevert and onAmountChange are both passed to the target action and to the save action.
 * focusRequester is attached to the text field modifier, keyboardTag goes only to the
 * HintDecorationBox, and currentAmount with targetAmount decide whether the target button is
 * drawn.
 */
class NutrientAmountContent(
    val currentAmount: Double,
    val targetAmount: Double,
    val onRevert: (Any?, Any?) -> Any?,
    val onAmountChange: () -> Unit,
    val nutrient: NutrientEnum,
    val focusRequester: FocusRequester,
    val amountText: MutableState<z_2>,
    val keyboardTag: String
) : (m_2?, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2?, changed: Int) {
        // The cast throws if the composer is null or is not an r_2.
        val composerImpl = composer as r_2
        // The second argument is false only when the two low bits of changed equal 2: changed 2
        // gives false, while changed 0 or 3 gives true. When U returns false, none of the layout
        // below runs and only X() is called.
        if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
            // The scroll state is built from composerImpl and is used only for the column
            // modifier, so the title, input and button rows all sit inside that one scrolled
            // column.
            val scrollState = androidx.compose.foundation.x_2.s(composerImpl)
            val modifier = androidx.compose.ui.q_2.a
            val columnModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
            val centerHorizontally = androidx.compose.ui.c_2.x
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                centerHorizontally, composerImpl, 48
            )
            val columnHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            // Every node here follows the same sequence: h0(), then l(nodeFactory) when S is true
            // or r0() otherwise, then b_2.z for the measure policy, the locals, the hash step and
            // the modifier. The title and input rows repeat it with their own values. Each h0() is
            // balanced by a later r(true): each row's comes right after its last child and the
            // column's comes last, so moved code must keep that nesting.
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
            // The hash step runs when S is true, or when R() returns something other than the hash
            // captured before h0(), for example a stored 17 against a current 42. Otherwise it is
            // skipped.
            if (composerImpl.S || composerImpl.R() != columnHash) {
                F.d_2.x(columnHash, composerImpl, columnHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnMaterialized, setModifier)

            // Title row: category icon and nutrient name
            val centerVertically = androidx.compose.ui.c_2.t
            val rowArrangement = androidx.compose.foundation.layout.j_2.a
            val titleRowPolicy = androidx.compose.foundation.layout.a0_2.a(rowArrangement, centerVertically, composerImpl, 48)
            val titleRowHash = composerImpl.T.hashCode()
            val titleRowLocals = composerImpl.m()
            val titleRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, titleRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, titleRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != titleRowHash) {
                F.d_2.x(titleRowHash, composerImpl, titleRowHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, titleRowMaterialized, setModifier)
            // The icon image comes from nutrient.category.icon through B0. Its modifier is built
            // by f0_2.p from a value that f.r derives from m(composerImpl).h, the same style the
            // title text uses, and it gets the same o colour as the title.
            androidx.compose.material3.a0_2.b(
                N4.a_2.B0(nutrient.category.icon, composerImpl, 6),
                "update icon",
                androidx.compose.foundation.layout.f0_2.p(
                    modifier,
                    androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composerImpl).h, composerImpl)
                ),
                androidx.compose.material3.e_2.j(composerImpl).o,
                composerImpl, 48, 0
            )
            androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.f0_2.p(modifier, 8f))
            val title = I.e_2.I(composerImpl, nutrient.text)
            val titleStyle = androidx.compose.material3.e_2.m(composerImpl).h
            DietComponents.DText(
                title, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, null, titleStyle, false, composerImpl, 0, 3120, 776186
            )
            // Balances the title row's h0().
            composerImpl.r(true)
            // sectionSpacing is reused in the branch without a target button. That branch places
            // one 16 spacer where the other places a 4 spacer, the button and a final call with 4.
            val sectionSpacing = 16f
            androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.f0_2.p(modifier, sectionSpacing))

            // Input row: amount text field and unit
            val inputRowModifier = androidx.compose.foundation.layout.d_2.w(modifier, 24f, 0f, 0f, 0f, 14)
            val inputRowPolicy = androidx.compose.foundation.layout.a0_2.a(rowArrangement, centerVertically, composerImpl, 48)
            val inputRowHash = composerImpl.T.hashCode()
            val inputRowLocals = composerImpl.m()
            val inputRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, inputRowModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, inputRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, inputRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != inputRowHash) {
                F.d_2.x(inputRowHash, composerImpl, inputRowHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, inputRowMaterialized, setModifier)
            // The field shows whatever amountText holds now, and edits flow back into it through
            // onValueChange.
            val amountValue = amountText.value
            val keyboardOptions = androidx.compose.foundation.text.b0_2.a(0, 3, 115)
            // focusRequester is applied last, wrapping the modifier already sized by t with 64f
            // and given the p colour and y_2.a shape by x_2.g.
            val textFieldModifier = androidx.compose.ui.focus.b_2.k(
                androidx.compose.foundation.x_2.g(
                    androidx.compose.foundation.layout.f0_2.t(modifier, 64f),
                    androidx.compose.material3.e_2.j(composerImpl).p,
                    androidx.compose.ui.graphics.y_2.a
                ),
                focusRequester
            )
            val amountStyle = D0.U_2.a(
                androidx.compose.material3.e_2.m(composerImpl).h,
                androidx.compose.material3.e_2.j(composerImpl).o,
                0L, null, null, 0L, 0L, null, 16744446
            )
            // The change handler is built only once. A Q_2 holding amountText is created and
            // handed to o0 only when R() yields the l_2.a sentinel; any other stored value is
            // reused as it is.
            var onValueChange = composerImpl.R()
            val empty = androidx.compose.runtime.l_2.a
            if (onValueChange === empty) {
                onValueChange = androidx.compose.foundation.gestures.Q_2(19, amountText)
                composerImpl.o0(onValueChange)
            }
            // The decoration slot gets a HintDecorationBox built from keyboardTag and the same
            // amountText the field edits. The cast of onValueChange to (z_2) -> Unit is unchecked.
            androidx.compose.foundation.text.m_2.a(
                amountValue, onValueChange as (z_2) -> Unit, textFieldModifier, false, amountStyle, keyboardOptions, null,
                false, 1, 1, null, null, null, null,
                m0.c_2.e(1815076984, composerImpl, HintDecorationBox(keyboardTag, amountText, 2)),
                composerImpl, 805306416, 196614, 31128
            )
            // The unit label comes from nutrient.unitTypes.text and uses the s colour rather than
            // the o colour used for the title and the amount.
            val unitString = nutrient.unitTypes.text
            val unitStyle = androidx.compose.material3.e_2.m(composerImpl).h
            DietComponents.DText(
                unitString, null, androidx.compose.material3.e_2.j(composerImpl).s, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, null, unitStyle, false, composerImpl, 0, 0, 786426
            )
            // Balances the input row's h0().
            composerImpl.r(true)

            val current = currentAmount
            val target = targetAmount
            // The 0.001 tolerance makes tiny floating differences count as equal. Current 12.0
            // against target 12.0005 gives 0.0005 and no button, while 10.0 against 12.0 gives 2.0
            // and shows it. NaN in either amount makes the test false, so the else branch runs.
            val absDifference = Math.abs(current - target)
            val onSave = onRevert
            val onDone = onAmountChange
            // Offer the target amount only when it differs from the current one
            if (absDifference > 0.001) {
                // Each branch opens with its own d0 key, so the two layouts are never started
                // under the same key.
                composerImpl.d0(402620055)
                val smallSpacing = 4f
                androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.f0_2.p(modifier, smallSpacing))
                // Boolean or does not short-circuit, so g(onSave), c(target) and g(onDone) are all
                // called on every pass. The action is rebuilt when any of them returns true or
                // when R() yields the sentinel.
                val invalid = composerImpl.g(onSave) or composerImpl.c(target) or composerImpl.g(onDone)
                var onTargetClick = composerImpl.R()
                if (invalid || onTargetClick === empty) {
                    // The action captures onRevert as onSave, the target amount, onAmountChange
                    // and amountText.
                    val action = SetTargetAmountAction(onSave, target, onDone, amountText)
                    composerImpl.o0(action)
                    onTargetClick = action
                }
                // The button label is a UnitTypeButtonContent built from the nutrient and the
                // target, so it shows the amount that a click applies.
                DietComponents.DTextButton(
                    onTargetClick as () -> Unit, null, false, false, null, null, null, null, 0L,
                    m0.c_2.e(-1819470685, composerImpl, UnitTypeButtonContent(nutrient, target)),
                    composerImpl, 0, 2046
                )
                com.google.android.gms.internal.firebase_auth_api.a_2.s(modifier, smallSpacing, composerImpl, false)
            } else {
                composerImpl.d0(403467347)
                androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.f0_2.p(modifier, sectionSpacing))
                composerImpl.r(false)
            }
            // The argument to f0_2.t is (H(composerImpl) - 96) / 2 as a Float. A value of 360
            // gives 132f, and any value under 96 gives a negative argument.
            val buttonModifier = androidx.compose.foundation.layout.f0_2.t(modifier, ((C5.b_2.H(composerImpl) - 96) / 2).toFloat())
            val buttonText = I.e_2.I(composerImpl, 2131886601)
            val buttonIcon: Int? = 2131231190
            // Only onSave and onDone are checked here. A different amountText alone does not
            // rebuild the stored h_2 handler, which was created with onSave, 9, onDone and
            // amountText.
            val invalidSave = composerImpl.g(onSave) or composerImpl.g(onDone)
            var onSaveClick = composerImpl.R()
            if (invalidSave || onSaveClick === empty) {
                onSaveClick = androidx.compose.foundation.gestures.h_2(onSave, 9, onDone, amountText)
                composerImpl.o0(onSaveClick)
            }
            // The save button receives the resource text, the computed modifier, the icon resource
            // and the cached click handler. The cast to () -> Unit is unchecked.
            DietComponents.DButton(buttonText, buttonModifier, false, buttonIcon, 0L, onSaveClick as () -> Unit, composerImpl, 0, 116)
            // Balances the column's h0(), so it must stay the last step of the drawn branch.
            composerImpl.r(true)
        } else {
            // Runs only when the U gate at the top returns false.
            composerImpl.X()
        }
    }
}
