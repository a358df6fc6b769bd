/*
 * Parcelable navigation destination carrying one NutrientDetailScreenParams; equality follows that
 * value, so equal params give equal screens.
 */
package app.navigation

import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class NutrientDetailScreen(
    val nutrientDetailScreenParams: NutrientDetailScreenParams
): SharedScreen()
