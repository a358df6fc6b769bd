/*
 * Parcelable navigation destination holding one LogFoodScreenScreenParams; data-class equality and
 * hashing follow the param.
 */
package app.navigation

import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogFoodScreen(
    val param: LogFoodScreenScreenParams
) : SharedScreen()
