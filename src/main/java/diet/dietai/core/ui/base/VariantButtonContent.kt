/*
 * Renders an IconTextRow whose icon is loaded whenever iconRes is non-null and whose background
 * and text colors both come from the theme scheme's field b. variant only changes the integer keys
 * passed to d0 and the lower end of the font size range. Each branch casts the composer itself and
 * runs the same mask check before emitting anything.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.b1_2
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
 * Unlike the other button contents, there is no showIcon flag here: the icon is always loaded when
 * iconRes is set.
 */
class VariantButtonContent(
    val iconRes: Int?,
    val label: String,
    val onClick: D0.U_2,
    val variant: Int
) : (d0, m_2, Int) -> Unit {
    /**
     * Variants 0 and 1 make the same call with floor v.c_2.d0(10) and differ only in their d0
     * keys. Any other value, such as 2 or -1, takes the else branch with floor v.c_2.d0(8).
     */
    override fun invoke(scope: d0, composerArg: m_2, changed: Int) {
        when (this.variant) {
            0 -> {
                val composer = composerArg as r_2
                // The mask check is false for changed = 16 and true for changed = 17; when it is
                // false, only X is called.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Opened before icon loading and closed by the r(false) after the nested null
                    // check, so the nested d0 and r(false) stay inside it.
                    composer.d0(-462173654)
                    val resId = iconRes
                    val icon: androidx.compose.ui.graphics.vector.g?
                    if (resId == null) {
                        // A null iconRes produces no icon. Since iconId is always null in this
                        // class, the row then gets neither.
                        composer.d0(-462173655)
                        composer.r(false)
                        icon = null
                    } else {
                        composer.d0(-462173654)
                        icon = N4.a_2.B0(resId, composer, 6)
                        composer.r(false)
                    }
                    composer.r(false)
                    val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                    val backgroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    val textColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    // The resource id argument is always null, so an icon reaches the row only
                    // through B0.
                    ComposeComponents.IconTextRow(
                        icon,
                        null,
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
            // Same steps as variant 0 with its own set of keys; changing one branch does not
            // change the others.
            1 -> {
                val composer = composerArg as r_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Paired with the r(false) after the icon check, like the key in variant 0.
                    composer.d0(696712493)
                    val resId = iconRes
                    val icon: androidx.compose.ui.graphics.vector.g?
                    if (resId == null) {
                        composer.d0(696712492)
                        composer.r(false)
                        icon = null
                    } else {
                        composer.d0(696712493)
                        icon = N4.a_2.B0(resId, composer, 6)
                        composer.r(false)
                    }
                    composer.r(false)
                    val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                    val backgroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    val textColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    // Identical arguments to variant 0, including the floor v.c_2.d0(10) and flag
                    // 896.
                    ComposeComponents.IconTextRow(
                        icon,
                        null,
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
            else -> {
                // Every variant outside 0 and 1 lands here.
                val composer = composerArg as r_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Opened before icon loading and closed after the nested null check.
                    composer.d0(1494514021)
                    val resId = iconRes
                    val icon: androidx.compose.ui.graphics.vector.g?
                    if (resId == null) {
                        composer.d0(1494514020)
                        composer.r(false)
                        icon = null
                    } else {
                        composer.d0(1494514021)
                        icon = N4.a_2.B0(resId, composer, 6)
                        composer.r(false)
                    }
                    composer.r(false)
                    val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                    val backgroundColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    val textColor = (composer.k(colorScheme) as androidx.compose.material3.F_2).b
                    // Only this branch lowers the floor, to v.c_2.d0(8); the upper bound is still
                    // onClick.a.b.
                    ComposeComponents.IconTextRow(
                        icon,
                        null,
                        label,
                        backgroundColor,
                        textColor,
                        onClick,
                        FontSizeRange(v.c_2.d0(8), onClick.a.b),
                        0.0f,
                        0.0f,
                        composer,
                        0,
                        896
                    )
                } else {
                    // A false mask check skips the row entirely in this branch too.
                    composer.X()
                }
            }
        }
    }
}
