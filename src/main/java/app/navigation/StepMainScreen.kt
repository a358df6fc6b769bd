/*
 * Parcelable navigation destination holding one StepMainScreenParams; two instances compare equal
 * when their params do.
 */
package app.navigation

import diet.dietai.domain.model.StepMainScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepMainScreen(
    val param: StepMainScreenParams
) : SharedScreen()
