/*
 * Parcelable navigation destination holding one LoggedMealListScreenParams; two instances are
 * equal when their params are equal.
 */
package app.navigation

import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoggedMealListScreen(
    val param: LoggedMealListScreenParams
) : SharedScreen()
