/*
 * Holds the checked state of one settings toggle.
 */
package diet.dietai.settings.ui

import androidx.annotation.Keep

@Keep
data class SettingsToggleData(
    val isChecked: Boolean
)
