/*
 * Draws one selectable card. The invoke lambda takes the composer from its second argument, picks
 * fill and border by isVisible, and keeps a DeleteAccountContinuation click handler in a composer
 * slot. It passes all of this to J2_2.b along with an IconLabelField content block. Only
 * isVisible, onClick and stateHolder feed the click handler. strokeWidth, label, icon,
 * focusRequester and hoverState go only into IconLabelField.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import app.home.tabbar.DeleteAccountContinuation
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import palette.AppColors
import androidx.compose.foundation.a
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
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

class AnimatedVisibilityContent(
    val isVisible: Boolean,
    val onClick: () -> Unit,
    val stateHolder: e0,
    val strokeWidth: Float,
    val label: String,
    val icon: androidx.compose.ui.graphics.vector.g,
    val focusRequester: androidx.compose.ui.focus.w_2,
    val hoverState: e0,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val modifier = f0_2.w(f0_2.f(Modifier, 1.0f), null, 3)
        val selected = isVisible
        // Only the second argument is read, and it must be an r_2 or the cast throws; p1 and p3
        // are ignored.
        val composer = p2 as r_2
        val containerColor: Long
        // When selected, the fill is field a of the F_2 from composer.k(H_2.a), the same value the
        // selected border uses below. When unselected, the fill is the fixed
        // AppColors.unselectedContainer and the composer is not read.
        if (selected) {
            composer.d0(1551919501)
            containerColor = (composer.k(H_2.a) as F_2).a
            composer.r(false)
        } else {
            composer.d0(1551919922)
            composer.r(false)
            containerColor = AppColors.unselectedContainer
        }
        val shape = (composer.k(j2_2.a) as h2).c
        // The selected card gets a thicker border in the primary color.
        val borderWidth: Float
        val borderColor: Long
        // Each branch calls d0 with its own key, and the single r(false) after the border is built
        // pairs with whichever branch ran. The unselected border takes field p rather than field
        // a.
        if (selected) {
            composer.d0(1551923387)
            borderWidth = 2f
            borderColor = (composer.k(H_2.a) as F_2).a
        } else {
            composer.d0(1551925275)
            borderWidth = 1f
            borderColor = (composer.k(H_2.a) as F_2).p
        }
        val border = androidx.compose.foundation.x_2.a(borderWidth, borderColor)
        composer.r(false)
        // The handler is rebuilt only when selected, stateHolder or onClick changed, or the slot
        // still holds l_2.a. A new stateHolder alone also rebuilds the remembered handler.
        val invalid = composer.h(selected) or composer.g(stateHolder) or composer.g(onClick)
        var clickHandler = composer.R()
        if (invalid || clickHandler === l_2.a) {
            // The handler captures the current selected, onClick and stateHolder values. Storing
            // it with o0 lets later passes get the same instance back from R() until one of those
            // changes.
            clickHandler = DeleteAccountContinuation(selected, onClick, stateHolder)
            composer.o0(clickHandler)
        }
        J2_2.b(
            clickHandler as () -> Unit,
            modifier,
            false,
            shape,
            containerColor,
            0L,
            0.0f,
            border,
            null,
            m0.c_2.e(
                1010672209,
                composer,
                IconLabelField(strokeWidth, selected, label, icon, focusRequester, hoverState),
            ),
            composer,
            48,
            740,
        )
        return Unit
    }
}
