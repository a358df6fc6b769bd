/*
 * Builds the body of a dialog that lists items. It is a scrollable column holding a header row
 * with an icon and title, a lazy list of rows, and a confirm button. The list's starting position
 * is derived from the key that keySelector returns for value. The rows are drawn by
 * ExerciseListContentLambda. The same selectionState object goes both to that row lambda and to
 * the ConfirmClickLambda behind the button, which links the rows to the button. invoke takes the
 * composer and an Int of flags, and returns h9.w_2.a on every path.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.foundation.M0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.s0_2

import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.common.AppLazyColumn
import diet.dietai.core.ui.common.findItemIndex
import com.google.android.gms.internal.firebase_auth_api.o
import h9.a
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

/**
 * The callbacks are split. onSelect and onConfirm reach only the button's lambda. keySelector,
 * value, items, durationMillis, spacing and onItemSelected reach the row lambda, and keySelector
 * and items also decide the starting index.
 */
class ExerciseListDialogBody(
    val items: List<*>,
    val keySelector: t9.k_2,
    val value: Double,
    val onSelect: t9.k_2,
    val onConfirm: t9.a_2,
    val durationMillis: Long,
    val spacing: Float,
    val onItemSelected: t9.k_2,
    val selectionState: e0<*>,
) : t9.n_2 {
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        val composer = arg1 as androidx.compose.runtime.m_2
        val changed = arg2 as Int
        // Only the two low bits of changed are tested. Values 2 and 6 give false, while 0, 1, 3
        // and 4 give true. Both this result and the lowest bit are handed to U.
        val shouldCompose = (changed and 3) != 2
        val composerImpl = composer as androidx.compose.runtime.r_2
        // When U returns false, nothing below is emitted and the else branch calls X instead.
        if (composerImpl.U(changed and 1, shouldCompose)) {
            // Scrollable column holding the whole dialog content
            val scrollState: M0_2 = androidx.compose.foundation.x_2.s(composerImpl)
            val modifier = androidx.compose.ui.q_2.a
            val scrollModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
            val horizontalAlignment = androidx.compose.ui.c_2.x
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                horizontalAlignment,
                composerImpl,
                48
            )
            // Read before h0 starts this node. It is later compared with R() to decide whether
            // F.d_2.x runs.
            val columnHash = composerImpl.T.hashCode()
            val columnLocals: s0_2 = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            // The column here and the row below follow the same sequence. First, the branch on S
            // picks either l(nodeFactory) or r0. Then the measure policy, locals and modifier are
            // applied through b_2.z, with the hash step between the locals and the modifier.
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
            val setCompositeHash = androidx.compose.ui.node.t.j
            // Runs when S is set, or when R returns something other than the hash read above.
            if (composerImpl.S || composerImpl.R() != columnHash) {
                F.d_2.x(columnHash, composerImpl, columnHash, setCompositeHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)

            // Header row with icon and title
            val verticalAlignment = androidx.compose.ui.c_2.t
            val rowPolicy: c0 = a0_2.a(
                androidx.compose.foundation.layout.j_2.a,
                verticalAlignment,
                composerImpl,
                48
            )
            val rowHash = composerImpl.T.hashCode()
            val rowLocals: s0_2 = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, rowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != rowHash) {
                F.d_2.x(rowHash, composerImpl, rowHash, setCompositeHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
            val icon: androidx.compose.ui.graphics.vector.g = N4.a_2.B0(2131231299, composerImpl, 6)
            val typographyLocal: b1_2 = L3_2.a
            // The icon's modifier is built from the same h text style that the title uses. Its
            // tint is the o field that the title text also uses.
            val iconModifier = f0_2.p(
                modifier,
                androidx.work.impl.model.f.r((composerImpl.k(typographyLocal) as J3_2).h, composerImpl)
            )
            val colorSchemeLocal: b1_2 = androidx.compose.material3.H_2.a
            androidx.compose.material3.a0_2.b(
                icon,
                "update icon",
                iconModifier,
                (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o,
                composerImpl,
                48,
                0
            )
            val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                modifier, 8f, composerImpl, 2131887354, composerImpl
            )
            val titleStyle: U_2 = (composerImpl.k(typographyLocal) as J3_2).h
            AppText(
                title, null, (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o, 0L, 0L, null, null, 0L,
                2, false, 1, 0, null, null, null, titleStyle, false, composerImpl, 0, 3120, 776186
            )
            // Matches the row's h0 call. The later r(true) after the button matches the column's
            // h0, so the two closings run innermost first.
            composerImpl.r(true)

            val gap = 16f
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, gap))

            // Scroll the list to the entry matching the current value
            val currentValue = value
            val selector = keySelector
            // keySelector has to return a Comparable for value. Any other result makes this cast
            // throw.
            val key = selector.invoke(currentValue) as Comparable<*>
            val list = items
            // findItemIndex searches items using the key rather than value itself. Its result
            // becomes the first argument to H_2.a.
            val listState: androidx.compose.foundation.lazy.E_2 = androidx.compose.foundation.lazy.H_2.a(
                findItemIndex(list, key), 0, 0, 2, composerImpl
            )
            val state = selectionState
            // The row lambda is wrapped by m0.c_2.e together with a fixed int and the composer. It
            // receives the same state object that the button's lambda receives below.
            AppLazyColumn(
                f0_2.f(modifier, 1.0f),
                listState,
                null,
                m0.c_2.e(
                    -880912462,
                    composerImpl,
                    ExerciseListContentLambda(selector, currentValue, durationMillis, list, spacing, onItemSelected, state)
                ),
                composerImpl,
                3078,
                4
            )
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, gap))

            // The width term is half of what C5.b_2.H returns after subtracting 96. For example, a
            // result of 400 gives (400 - 96) / 2 = 152.
            val buttonModifier = f0_2.t(modifier, (C5.b_2.H(composerImpl) - 96) / 2)
            val buttonText = I.e_2.I(composerImpl, 2131886601)
            val iconRes: Int? = 2131231190
            val select = onSelect
            val selectChanged = composerImpl.g(select)
            val confirm = onConfirm
            val anyChanged = selectChanged or composerImpl.g(confirm)
            // A new ConfirmClickLambda is built only when g returns true for onSelect or
            // onConfirm, or when R returns the l_2.a marker. A newly built one is stored with o0.
            // Otherwise the instance from R is reused, so AppButton gets the same object across
            // passes.
            var remembered = composerImpl.R()
            if (anyChanged || remembered === androidx.compose.runtime.l_2.a) {
                remembered = ConfirmClickLambda(select, confirm, state, 1)
                composerImpl.o0(remembered)
            }
            AppButton(buttonText, buttonModifier, false, iconRes, 0L, remembered as t9.a_2, composerImpl, 0, 116)
            // Closes the column opened at the top, after the row's closing call.
            composerImpl.r(true)
        } else {
            composerImpl.X()
        }

        return h9.w_2.a
    }
}
