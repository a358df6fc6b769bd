/*
 * Chooses an icon or resource id the same way as ColoredButtonContent. It passes the single color
 * as both background and text color, with a font size floor of v.c_2.d0(6).
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.ui.common.ComposeComponents
import D0.a
import D0.b
import D0.c

class IconTextButtonContent(
    val showIcon: Boolean,
    val iconRes: Int?,
    val label: String,
    val color: Long,
    val onClick: D0.U_2
) : (d0, m_2, Int) -> Unit {
    /**
     * The mask check is false for changed = 16 and true for changed = 17.
     */
    override fun invoke(scope: d0, composerArg: m_2, changed: Int) {
        val composer = composerArg as r_2
        // Skips the content when the composer reports nothing changed.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // With showIcon false and a non-null iconRes, the icon is loaded through B0. With
            // showIcon true, the id goes to IconTextRow instead and icon stays null.
            val resId = iconRes
            val icon: androidx.compose.ui.graphics.vector.g?
            if (showIcon) {
                composer.d0(-1468595769)
                composer.r(false)
                icon = null
            } else {
                composer.d0(-1468571898)
                if (resId == null) {
                    composer.d0(-1468571899)
                    composer.r(false)
                    icon = null
                } else {
                    composer.d0(-1468571898)
                    icon = N4.a_2.B0(resId, composer, 6)
                    composer.r(false)
                }
                composer.r(false)
            }
            // color fills both color arguments, so background and text match. The flag value here
            // is 384, not 896.
            ComposeComponents.IconTextRow(
                icon,
                if (showIcon) resId else null,
                label,
                color,
                color,
                onClick,
                FontSizeRange(v.c_2.d0(6), onClick.a.b),
                0.0f,
                0.0f,
                composer,
                0,
                384
            )
        } else {
            composer.X()
        }
    }
}
