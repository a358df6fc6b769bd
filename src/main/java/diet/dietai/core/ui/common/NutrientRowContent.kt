/*
 * Composes one nutrient's box. It totals that nutrient over all logged meals, scaled by each
 * meal's portion. It passes NutrientBox the profile's required value and the colour state's value.
 * It also passes the burn value, but only when the profile's burn toggle is on; otherwise it
 * passes 0.0.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.ProfileDataModel
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

@Composable
internal fun NutrientRowContent(
    items: ArrayList<NutrientEnum>,
    index: Int,
    meals: List<LoggedMeal>,
    profile: ProfileDataModel,
    burnValue: Double,
    widthState: O0.n_2,
    heightState: O0.n_2,
    burnEnabled: Boolean,
    onDismiss: () -> Unit,
    onMealSelect: (NutrientEnum) -> Unit,
    onItemSelect: (NutrientEnum) -> Unit,
    colorState: O0.n_2,
) {
    val nutrient = items[index]
    // Example: meal A has ingredients worth 10 and 5 at A's portion and meal B has one worth 20,
    // so summ is 35; with no meals, summ is 0.0.
    val summ = meals.sumOf { meal -> meal.ingredients.sumOf { it.getValueForAmount(nutrient, meal.portion) } }
    NutrientBox(
        nutrient,
        profile.requiredValue(nutrient),
        summ,
        burnEnabled,
        onDismiss,
        onMealSelect,
        onItemSelect,
        if (profile.burnToggle) burnValue else 0.0,
        containerColorState = colorState.a,
        // box size follows the smaller of width and height
        boxSize = v.c_2.n0(minOf(O0.n_2.c(widthState.a), O0.n_2.c(heightState.a)), 4294967296L),
    )
}
