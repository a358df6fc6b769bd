/*
 * Composes a chip that appears only when showTitle is set, with a label from a string resource, a
 * fixed icon and a cached click handler wrapping onTitleClick. The chip takes one style from the
 * current typography. Each branch sits in its own keyed group, so toggling the flag replaces the
 * chip's slots instead of reusing them.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.logfood.exercise.RepeatActionRunner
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
 * Trailing content of a screen title: a labelled icon button, shown only when enabled.
 */
class OptionalTitle(
    val showTitle: Boolean,
    val onTitleClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val column = p1 as d0
        val composer = p2 as androidx.compose.runtime.r_2
        val changed = p3 as Int

        // The body is skipped only when the flags masked with 0x11 equal 16, meaning the composer
        // found nothing to redo.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            if (showTitle) {
                // The two branches use different group keys so their slots stay apart, and each
                // group is closed with r(false) before leaving.
                composer.d0(1406402092)
                val label = I.e_2.I(composer, 2131886806)
                // Typography is read from the composition local, so the chip takes its style from
                // whichever theme encloses this content.
                val typography = composer.k(L3_2.a) as J3_2
                val mTypographyTokens: U_2 = typography.n
                val activeIcon = 2131231169

                // The click handler is cached and rebuilt only when the callback changes.
                var cachedValue = composer.R()
                if (composer.g(onTitleClick) || cachedValue === androidx.compose.runtime.l_2.a) {
                    cachedValue = RepeatActionRunner(4, onTitleClick)
                    composer.o0(cachedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val activeOnClick = cachedValue as () -> Unit

                DietComponents.SelectableChip(
                    label,
                    null,
                    false,
                    activeIcon,
                    false,
                    false,
                    null,
                    0.0f,
                    mTypographyTokens,
                    null,
                    0L,
                    activeOnClick,
                    composer,
                    384,
                    0,
                    7666
                )

                composer.r(false)
            } else {
                // When the chip is hidden, an empty group is still opened and closed, so both
                // branches leave the same group structure.
                composer.d0(1374881540)
                composer.r(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }
}
