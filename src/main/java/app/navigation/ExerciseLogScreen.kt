/*
 * Parcelable navigation destination holding one ExerciseLogScreenParams; data-class equality and
 * hashing follow the param.
 */
package app.navigation

import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExerciseLogScreen(
    val param: ExerciseLogScreenParams
) : SharedScreen()
