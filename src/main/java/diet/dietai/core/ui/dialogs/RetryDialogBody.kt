/*
 * Supplies two composable bodies, and kind chooses between them. Kind 0 comes from the
 * single-argument constructor. It draws a scrollable column with a title row, a message and one
 * button, and the button's click runs onClick through a remembered DialogClickLambda. Kind 1 comes
 * from the two-argument constructor. It draws nothing itself and passes onClick and the composer
 * to ExerciseListDialogPreview. In both, invoke casts its first argument to the composer type and
 * its second to Int, so other argument types throw ClassCastException.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.foundation.M0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.s0_2

import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.base.SimpleText
import diet.dietai.logfood.logscreen.ExerciseListDialogPreview
import com.google.android.gms.internal.firebase_auth_api.o
import com.google.android.gms.internal.firebase_auth_api.e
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

class RetryDialogBody : t9.n_2 {
    /**
     * Fixed at construction. invoke treats 0 as the retry layout and sends every other value to
     * the preview path.
     */
    val kind: Int
    /**
     * Both paths use it. In kind 0 it reaches the button only by way of DialogClickLambda.
     */
    val onClick: t9.a_2

    constructor(changed: Int, onClick: t9.a_2) {
        kind = 1
        this.onClick = onClick
    }

    constructor(onClick: t9.a_2) {
        kind = 0
        this.onClick = onClick
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val changed = arg2 as Int
                // Only bits 0 and 1 of changed are tested. Values 2 and 6 give false, and 0, 1 or
                // 3 give true. The lowest bit goes to U as well.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                // If U returns false, the whole layout is skipped and the else branch runs X.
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
                    // The hash and locals are read before h0 starts this node. They are written
                    // through b_2.z after the branch on S.
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals: s0_2 = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    composerImpl.h0()
                    // Picks l(nodeFactory) or r0 depending on S. The row below repeats the same
                    // choice.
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
                    // Runs when S is set, or when R returns something other than the hash read
                    // above.
                    if (composerImpl.S || composerImpl.R() != columnHash) {
                        F.d_2.x(columnHash, composerImpl, columnHash, setCompositeHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)

                    // Header row with the title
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
                    // The title is read straight from I.e_2.I with a resource id and no gap. The
                    // message below goes through a_2.o with a gap of 16.
                    val title = I.e_2.I(composerImpl, 2131886384)
                    val typographyLocal: b1_2 = L3_2.a
                    // The title uses the typography's h style, and the message below uses k from
                    // the same local.
                    val titleStyle: U_2 = (composerImpl.k(typographyLocal) as J3_2).h
                    val colorSchemeLocal: b1_2 = androidx.compose.material3.H_2.a
                    AppText(
                        title, null, (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o, 0L, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composerImpl, 0, 3120, 776186
                    )
                    // Closes the row started above. The r(true) after the button closes the
                    // column, so the two closings run innermost first.
                    composerImpl.r(true)

                    val gap = 16f
                    // The message and the button modifier both receive the same gap of 16 as their
                    // second argument.
                    val message = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, gap, composerImpl, 2131886383, composerImpl
                    )
                    val messageStyle: U_2 = (composerImpl.k(typographyLocal) as J3_2).k
                    SimpleText(
                        message,
                        0L,
                        (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o,
                        messageStyle,
                        composerImpl,
                        0,
                        2
                    )
                    // a_2.e receives the gap, the base modifier twice, and a factor of 0.5. Its
                    // result becomes the button's modifier.
                    val buttonModifier = com.google.android.gms.internal.firebase_auth_api.a_2.e(
                        modifier, gap, composerImpl, modifier, 0.5f
                    )
                    // Uses the same label id and icon id as the confirm button in
                    // ExerciseListDialogBody.
                    val buttonText = I.e_2.I(composerImpl, 2131886601)
                    val iconRes: Int? = 2131231190
                    val click = onClick
                    val clickChanged = composerImpl.g(click)
                    // DialogClickLambda(0, click) is rebuilt only when g returns true for onClick,
                    // or when R returns the l_2.a marker, and the new one is stored with o0.
                    // Otherwise the stored instance is reused, so AppButton receives the same
                    // object across passes.
                    var remembered = composerImpl.R()
                    if (clickChanged || remembered === androidx.compose.runtime.l_2.a) {
                        remembered = DialogClickLambda(0, click)
                        composerImpl.o0(remembered)
                    }
                    AppButton(buttonText, buttonModifier, false, iconRes, 0L, remembered as t9.a_2, composerImpl, 48, 116)
                    composerImpl.r(true)
                } else {
                    composerImpl.X()
                }

                // The retry layout returns here whether or not U let it draw.
                return h9.w_2.a
            }

            else -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                // The cast still runs, so a second argument that is not an Int throws. Its value
                // is not used, though, because the flags come from b_2.C(1).
                arg2 as Int
                val changed = androidx.compose.runtime.b_2.C(1)
                // The preview receives the same onClick this object was constructed with.
                ExerciseListDialogPreview(onClick, composer, changed)
                return h9.w_2.a
            }
        }
    }
}
