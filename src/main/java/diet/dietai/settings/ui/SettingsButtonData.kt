/*
 * Holds a settings button's text and icon resource ids and whether it shows loading.
 */
package diet.dietai.settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class SettingsButtonData(
    @StringRes val text: Int,
    @DrawableRes val icon: Int,
    val loading: Boolean,
)
