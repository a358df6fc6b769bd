/*
 * Builds a column, as a function object, that may show an intro block and always ends with an icon
 * button. When showIntro is true, the intro adds a nested column holding a padded box with an
 * icon-and-title label, a description text, a gap sized by spacing, and a button wired to
 * footerAction. The icon button's handler is chosen by whether a bitmap is present. Each container
 * starts with h0 and the same four setter calls, and is matched later by an r(true) in strict
 * nesting order.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.*
import android.graphics.Bitmap

import androidx.compose.animation.M_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import diet.dietai.core.ui.common.ComposeComponents
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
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
 * All fields are vals, so every invoke reads the same values; new data needs a new instance.
 */
class EmptyLogContent(val showIntro: Boolean, val bitmap: Bitmap?, val withBitmapAction: t9.a_2, val withoutBitmapAction: t9.a_2, val spacing: Float,
                              val footerAction: t9.a_2) : (M_2, m_2, Int) -> Unit {
    override fun invoke(animatedScope: M_2, composer: m_2, flags: Int) {
        val centerHorizontally = androidx.compose.ui.c_2.x
        val arrangement = androidx.compose.foundation.layout.j_2.c
        val columnPolicy = androidx.compose.foundation.layout.x_2.a(arrangement, centerHorizontally, composer, 48)
        val composerImpl = composer as r_2
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val modifier = androidx.compose.ui.q_2.a
        val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        // Emits the layout node, creating it only while the composer is inserting
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        // The four setter references are kept in locals because the intro column and the title box
        // below reuse them.
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.t.j
        if (composerImpl.S || composerImpl.R() != keyHash) {
            F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
        // The two branches pass different d0 keys. Both then fall through to the single r(false)
        // after the if, which must stay outside both branches.
        if (showIntro) {
            composerImpl.d0(221660378)
            val introPolicy = androidx.compose.foundation.layout.x_2.a(arrangement, centerHorizontally, composer, 48)
            val introKeyHash = composerImpl.T.hashCode()
            val introLocalMap = composerImpl.m()
            val introModifier = androidx.compose.ui.a_2.c(composer, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composer, introPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, introLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.R() != introKeyHash) {
                F.d_2.x(introKeyHash, composerImpl, introKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, introModifier, setModifier)
            // titlePadding is built from the plain modifier rather than the column's modifier. The
            // box therefore carries only this one non-zero value, 8f, and nothing from its parent.
            val titlePadding = androidx.compose.foundation.layout.d_2.w(modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
            val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocalMap = composerImpl.m()
            val boxModifier = androidx.compose.ui.a_2.c(composer, titlePadding)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, boxLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.R() != boxKeyHash) {
                F.d_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, boxModifier, setModifier)
            val icon = v.c_2.b0()
            val title = I.e_2.I(composer, 2131887557)
            val colorSchemeLocal = H_2.a
            // iconColor and titleColor read the same field o from the same local, so the icon and
            // the title always share one colour. Giving them different colours means reading a
            // different field for one of them.
            val iconColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o
            val titleColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o
            val typographyLocal = L3_2.a
            ComposeComponents.IconLabel(icon, null, title, iconColor, titleColor, (composerImpl.k(typographyLocal) as J3_2).h,
                    FontSizeRange(v.c_2.d0(10), (composerImpl.k(typographyLocal) as J3_2).h.a.b), 0.0f, 0.0f, composer, 48, 896)
            // This r(true) pairs with the box's h0. The label therefore sits inside the box, while
            // the description, the spacer and the button follow in the intro column.
            composerImpl.r(true)
            val description = I.e_2.I(composer, 2131887558)
            val descriptionStyle = (composerImpl.k(typographyLocal) as J3_2).k
            DietComponents.DietText(description, null, (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).o, 0L, 0L, null,
                    N0.j_2(3), 0L, 0, false, 0, 0, null, null, null, descriptionStyle, false, composer, 0, 0, 785914)
            // spacing is the only gap set by the caller; the gaps after the buttons use fixed
            // values of 4f and 16f.
            ComposeComponents.VerticalSpacer(spacing, 0.0f, composer, 0)
            DietComponents.DietButton(footerAction, null, false, false, null, null, null, null, 0L, LogScreenLambdas.buttonContent, composer, 0, 2046)
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, 4f))
            // Matches the intro column's h0. The outer column stays open for the icon button
            // below.
            composerImpl.r(true)
        } else {
            composerImpl.d0(175440928)
        }
        composerImpl.r(false)
        val label = I.e_2.I(composer, 2131887054)
        val buttonModifier = f0_2.f(modifier, 0.7f)
        // A non-null bitmap selects withBitmapAction, otherwise withoutBitmapAction. The choice is
        // made on every invoke, so the handler switches as soon as the bitmap changes.
        val onClick = if (bitmap != null) withBitmapAction else withoutBitmapAction
        DietComponents.DietIconButton(48, 236, 0L, null, composer, buttonModifier, 2131231190, label, onClick, false, false)
        androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, 16f))
        // This must stay the last call, so that the icon button and the 16f gap belong to the
        // outer column.
        composerImpl.r(true)
    }
}
