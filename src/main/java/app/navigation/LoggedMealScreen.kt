/*
 * Parcelable navigation destination holding one LoggedMealScreenParams; data-class equality and
 * hashing follow the param.
 */
package app.navigation

import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoggedMealScreen(
    val param: LoggedMealScreenParams
) : SharedScreen()
