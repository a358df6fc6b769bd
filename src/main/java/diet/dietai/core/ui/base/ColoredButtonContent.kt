/*
 * Renders a single IconTextRow from either a loaded icon or a raw resource id. It uses colors.b as
 * background, the theme scheme's field a as text color, and a font size range from v.c_2.d0(10) up
 * to onClick.a.b.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.ui.common.ComposeComponents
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
 * Function object of a scope, a composer and a change mask. Its values are fixed at construction.
 */
class ColoredButtonContent(
    val showIcon: Boolean,
    val iconRes: Int?,
    val label: String,
    val colors: androidx.compose.material3.j_2,
    val onClick: D0.U_2
) : (d0, m_2, Int) -> Unit {
    override fun invoke(scope: d0, composerArg: m_2, changed: Int) {
        // Below, (changed and 0x11) != 16 is false for changed = 16 and true for changed = 17.
        val composer = composerArg as r_2
        // Skips the content when the composer reports nothing changed.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // showIcon true leaves icon null and passes resId as iconId; showIcon false loads an
            // icon and passes iconId null. For example, iconRes = 5 with showIcon false gives
            // B0(5, composer, 6) and iconId null.
            val resId = iconRes
            val icon: androidx.compose.ui.graphics.vector.g?
            if (showIcon) {
                composer.d0(-1052780959)
                composer.r(false)
                icon = null
            } else {
                // A null iconRes yields neither icon nor id, whatever showIcon is.
                composer.d0(-1052757088)
                if (resId == null) {
                    composer.d0(-1052757089)
                    composer.r(false)
                    icon = null
                } else {
                    composer.d0(-1052757088)
                    icon = N4.a_2.B0(resId, composer, 6)
                    composer.r(false)
                }
                composer.r(false)
            }
            val iconId = if (showIcon) resId else null
            val backgroundColor = colors.b
            // Text color comes from the theme scheme, not from colors.
            val textColor = (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).a
            // The range's upper bound is onClick.a.b, so it follows the onClick value passed in.
            ComposeComponents.IconTextRow(
                icon,
                iconId,
                label,
                backgroundColor,
                textColor,
                onClick,
                FontSizeRange(v.c_2.d0(10), onClick.a.b),
                0.0f,
                0.0f,
                composer,
                0,
                896
            )
        } else {
            composer.X()
        }
    }
}
