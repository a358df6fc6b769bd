/*
 * Parcelable destination with no arguments; as a data object it is a single instance with
 * generated equality and toString.
 */
package app.navigation

import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object HomePageMainScreen : SharedScreen()
