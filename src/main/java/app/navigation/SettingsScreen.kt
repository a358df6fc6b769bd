/*
 * Parcelable destination with no arguments; as a data object it is one shared instance with
 * generated equality.
 */
package app.navigation

import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object SettingsScreen : SharedScreen()
