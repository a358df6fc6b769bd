/*
 * Parcelable navigation destination holding one DietSummaryScreenParams; two instances are equal
 * when their params are equal.
 */
package app.navigation

import diet.dietai.domain.model.DietSummaryScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DietSummaryLoadingScreen(
    val param: DietSummaryScreenParams
) : SharedScreen()
