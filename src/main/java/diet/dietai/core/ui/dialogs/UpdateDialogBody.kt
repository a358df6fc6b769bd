/*
 * Provides three composable bodies, chosen by kind. The two-argument constructor sets kind 2,
 * which draws the update layout: a scrollable column with an icon-and-title row, a message, a
 * hint, and a button. That button gets the enabled flag, and its click runs onClick through a
 * remembered DialogClickLambda. The four-argument constructor takes kind directly. Kind 0 forwards
 * enabled and onClick to ReTryDialogBody, and kind 1 forwards them to OpenSettingDialogBody. Any
 * other value falls into the same update layout as kind 2. invoke takes the composer and an Int,
 * and returns h9.w_2.a.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.foundation.M0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.s0_2

import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.AppText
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

class UpdateDialogBody : t9.n_2 {
    /**
     * Any value other than 0 or 1 selects the update layout. For example, kind 5 from the
     * four-argument constructor draws the same screen as kind 2.
     */
    val kind: Int
    /**
     * Passed to the forwarded bodies in kinds 0 and 1, and to AppButton in the update layout.
     */
    val enabled: Boolean
    val onClick: t9.a_2

    constructor(enabled: Boolean, onClick: t9.a_2) {
        kind = 2
        this.enabled = enabled
        this.onClick = onClick
    }

    constructor(enabled: Boolean, onClick: t9.a_2, changed: Int, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.onClick = onClick
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                // arg2 is cast only as a type check. The flags passed to ReTryDialogBody come from
                // b_2.C(49), not from the caller.
                arg2 as Int
                val changed = androidx.compose.runtime.b_2.C(49)
                ReTryDialogBody(enabled, onClick, composer, changed)
            }

            1 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                arg2 as Int
                // As in kind 0, the caller's flags are ignored and b_2.C(49) is passed instead.
                val changed = androidx.compose.runtime.b_2.C(49)
                // After this call control leaves the when and reaches the shared return at the
                // end.
                OpenSettingDialogBody(enabled, onClick, composer, changed)
            }

            else -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val changed = arg2 as Int
                // Only the two low bits of changed are tested. Values 2 and 6 give false, and 0 or
                // 1 give true. The lowest bit is passed on to U.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                // If U returns false, the layout is skipped and the else branch runs X.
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
                    // The hash and locals are read before h0 starts the column node. They are
                    // applied through b_2.z after the branch on S.
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals: s0_2 = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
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
                    // Runs when S is set, or when R returns something other than the hash read
                    // above.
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
                    // The header icon uses resource 2131231190, the same id the button later
                    // receives as iconRes. The icon's modifier is derived from the h style that
                    // the title also uses.
                    androidx.compose.material3.a0_2.b(
                        N4.a_2.B0(2131231190, composerImpl, 6),
                        "update icon",
                        f0_2.p(
                            modifier,
                            androidx.work.impl.model.f.r(
                                androidx.compose.material3.e_2.m(composerImpl).h,
                                composerImpl
                            )
                        ),
                        androidx.compose.material3.e_2.j(composerImpl).o,
                        composerImpl,
                        48,
                        0
                    )
                    // The title, message and hint each come from a_2.o. The title gets a gap of 8,
                    // and the other two get 16.
                    val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, 8f, composerImpl, 2131886799, composerImpl
                    )
                    val titleStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).h
                    AppText(
                        title, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composerImpl, 0, 3120, 776186
                    )
                    // Closes the header row. The column stays open until after the button.
                    composerImpl.r(true)

                    val gap = 16f
                    val message = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, gap, composerImpl, 2131886801, composerImpl
                    )
                    // The message uses style k and is the only text here given N0.j_2(3). The
                    // title and the hint share the same trailing flags, and use the h and j
                    // styles.
                    val messageStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).k
                    AppText(
                        message, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null,
                        N0.j_2(3), 0L, 0, false, 0, 0, null, null, null, messageStyle, false, composerImpl, 0, 0, 785914
                    )
                    val hint = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, gap, composerImpl, 2131886800, composerImpl
                    )
                    val hintStyle: U_2 = androidx.compose.material3.e_2.m(composerImpl).j
                    AppText(
                        hint, null, androidx.compose.material3.e_2.j(composerImpl).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, hintStyle, false, composerImpl, 0, 3120, 776186
                    )
                    androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, gap))

                    val screenWidth = C5.b_2.H(composerImpl)
                    val buttonInset = 96f
                    // Both size arguments come from C5.b_2.H minus 96. For example, a result of
                    // 400 gives 152 for the first argument and 304 for the second.
                    val buttonModifier = f0_2.u(
                        modifier,
                        (screenWidth - buttonInset) / 2,
                        C5.b_2.H(composerImpl) - buttonInset
                    )
                    val buttonText = I.e_2.I(composerImpl, 2131887413)
                    val iconRes: Int? = 2131231190
                    val click = onClick
                    val clickChanged = composerImpl.g(click)
                    // DialogClickLambda(2, click) is rebuilt only when g returns true for onClick,
                    // or when R returns the l_2.a marker, and the new one is stored with o0.
                    // Otherwise the stored instance is reused.
                    var remembered = composerImpl.R()
                    if (clickChanged || remembered === androidx.compose.runtime.l_2.a) {
                        remembered = DialogClickLambda(2, click)
                        composerImpl.o0(remembered)
                    }
                    val rememberedClick = remembered as t9.a_2
                    // enabled goes in as AppButton's third argument, in the place where the other
                    // dialog bodies pass false.
                    AppButton(buttonText, buttonModifier, enabled, iconRes, 0L, rememberedClick, composerImpl, 0, 112)
                    // Closes the column that was started for the update layout.
                    composerImpl.r(true)
                } else {
                    composerImpl.X()
                }
                // The update layout returns here. Kinds 0 and 1 leave the when and return below.
                return h9.w_2.a
            }
        }

        return h9.w_2.a
    }
}
