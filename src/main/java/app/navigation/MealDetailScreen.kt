/*
 * Parcelable navigation destination holding one MealDetailScreenParams; two instances compare
 * equal when their params do.
 */
package app.navigation

import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealDetailScreen(
    val param: MealDetailScreenParams
): SharedScreen()
