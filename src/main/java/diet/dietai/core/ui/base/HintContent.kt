/*
 * Draws one of three hint pieces from a single invoke, chosen by variant: 0 draws an icon, 1 draws
 * padded hint text, and any other value draws text bounded by a FontSizeRange. In every branch,
 * enabled picks between two values: the icon tint in branch 0, and the string resource in the two
 * text branches. Colors and text styles come from the composer's F_2 and J3_2 locals, read through
 * H_2.a and L3_2.a. Only branch 0 reads changedParam and can skip drawing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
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
 * Content of the hint: an info icon (variant 0) or one of two hint texts chosen by [enabled].
 */
class HintContent(
    val variant: Int,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerParam as ComposerImpl
                val changed = changedParam as Int
                // U gets the low bit of changed and whether changed and 0x11 differs from 16. For
                // example, changed = 16 gives 16 != 16, which is false, while changed = 17 gives
                // 17, which is true. When U returns false, only X() runs and no icon is drawn.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val infoIcon = N4.a_2.B0(2131231236, composer, 6)
                    val iconModifier = f0_2.d(Modifier, 1.0f)
                    val tint: Long
                    // Enabled takes tint F_2.b and disabled takes F_2.a. Each side calls d0 with
                    // its own key, and the single r(false) after the if follows either one.
                    if (enabled) {
                        composer.d0(-2035883594)
                        tint = (composer.k(H_2.a) as F_2).b
                    } else {
                        composer.d0(-2035882284)
                        tint = (composer.k(H_2.a) as F_2).a
                    }
                    composer.r(false)
                    androidx.compose.material3.a0_2.b(infoIcon, "info", iconModifier, tint, composer, 432, 0)
                } else {
                    composer.X()
                }
                // Branch 0 returns here, while the two text branches fall through to the final
                // return.
                return Unit
            }
            // Unlike branch 0, this branch never casts changedParam and has no U check, so it
            // always draws.
            1 -> {
                val composer = composerParam as ComposerImpl
                val hintModifier = androidx.compose.foundation.layout.d_2.t(Modifier, 10f, 4f)
                val hintText = I.e_2.I(composer, if (enabled) 2131887389 else 2131887584)
                val colorLocal = H_2.a
                // The text color is F_2.b whatever enabled is; only the string resource depends on
                // enabled.
                val textColor = (composer.k(colorLocal) as F_2).b
                // The style is built from typography entry l, with v.c_2.d0(12) as the third
                // argument and the other arguments left at 0L or null.
                val textStyle = D0.U_2.a(
                    (composer.k(L3_2.a) as J3_2).l, 0L, v.c_2.d0(12), null, null, 0L, 0L, null, 16777213
                )
                StyledText(
                    hintText, hintModifier, textColor, 0L, 0L, null, N0.j_2(5), 0L, 0, false, 0, 0, null,
                    null, null, textStyle, false, composer, 48, 0, 785912
                )
            }
            else -> {
                // Reached for every variant other than 0 and 1, for example 2 or -1.
                val composer = composerParam as ComposerImpl
                val hintText = I.e_2.I(composer, if (enabled) 2131887639 else 2131887640)
                val typographyLocal = L3_2.a
                val textStyle = (composer.k(typographyLocal) as J3_2).j
                val textColor = (composer.k(H_2.a) as F_2).o
                // The lower bound comes from v.c_2.d0(12), and the upper bound is read from entry
                // j, the same typography entry textStyle uses.
                val fontSizeRange = FontSizeRange(v.c_2.d0(12), (composer.k(typographyLocal) as J3_2).j.a.b)
                // No modifier is passed here, unlike branch 1, which pads its text.
                StyledText(
                    hintText, null, textColor, 0L, 0L, null, N0.j_2(3), 0L, 2, false, 5, 0, fontSizeRange,
                    null, null, textStyle, false, composer, 0, 3120, 742906
                )
            }
        }
        return Unit
    }
}
