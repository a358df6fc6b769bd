package N8

import theme.AppColors

/**
 * The app's fixed colours as the shrunk build holds them (packed Color values), under the names the
 * decompiled code reads: n is the tint of an unchecked item (AppColors.uncheckedTint).
 */
object a_2 {
    @JvmField
    val n: Long = AppColors.uncheckedTint

    // The values below can't be read back from the shrunk build: plain colours from the theme's
    // own palette (theme/Colors.kt), dark text on the light grey, white icons on the green.

    /** Light grey fill of a plain panel (the proceed square of the steps, an empty photo area). */
    val s = theme.IconBackgroundColor

    /** Text drawn on s. */
    val t_2 = androidx.compose.ui.graphics.Color(0xFF191919)

    /** Fill behind a table row's white icon. */
    val p = androidx.compose.ui.graphics.Color(0xFF6CD825)

    /** Fill of an unselected unit chip, packed (read from Java). */
    @JvmField
    val z: Long = theme.IconBackgroundColor.value.toLong()
}
