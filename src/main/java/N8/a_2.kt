package N8

import theme.AppColors

/**
 * The app's fixed colours as the shrunk build holds them (packed Color values), under the names the
 * decompiled code reads: n is the tint of an unchecked item (AppColors.uncheckedTint).
 */
object a_2 {
    @JvmField
    val n: Long = AppColors.uncheckedTint
}
