/*
 * Parcelable navigation destination holding one WebviewScreenParams; data-class equality and
 * hashing follow the param.
 */
package app.navigation

import diet.dietai.domain.model.WebviewScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebviewScreen(
    val param: WebviewScreenParams
) :SharedScreen()
