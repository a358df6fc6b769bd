/*
 * Parcelable navigation destination holding one DietResulScreenParams; data-class equality
 * compares that param.
 */
package app.navigation

import diet.dietai.domain.model.DietResulScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DietResultMainScreen(
    val param: DietResulScreenParams
) : SharedScreen()
