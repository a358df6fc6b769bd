/*
 * Supplies the LazyListScope content for a list of nutrients, with one lazy item per entry in
 * items. Each item is rendered by NutrientRowContent from its index plus the same meals, profile,
 * burn value, size and colour states, flag and callbacks. The secondary constructor accepts the
 * three states as Any and casts them to O0.n_2, so a value of another type throws
 * ClassCastException at construction.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.lazy.LazyListScope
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

/**
 * All fields are captured once and shared by every row.
 */
internal class NutrientLazyRowContent(
    val items: ArrayList<NutrientEnum>,
    val meals: List<LoggedMeal>,
    val profile: ProfileDataModel,
    val burnValue: Double,
    val widthState: O0.n_2,
    val heightState: O0.n_2,
    val burnEnabled: Boolean,
    val onDismiss: () -> Unit,
    val onMealSelect: (NutrientEnum) -> Unit,
    val onItemSelect: (NutrientEnum) -> Unit,
    val colorState: O0.n_2,
) : (LazyListScope) -> Unit {
    /**
     * The constructor as the meal list's Java item content (MealListItemContent) calls it: the three font sizes
     * as the boxed TextUnits the shared font size layouts hand their content.
     */
    constructor(
        items: ArrayList<NutrientEnum>,
        meals: List<LoggedMeal>,
        profile: ProfileDataModel,
        burnValue: Double,
        widthState: Any,
        heightState: Any,
        burnEnabled: Boolean,
        onDismiss: () -> Unit,
        onMealSelect: (NutrientEnum) -> Unit,
        onItemSelect: (NutrientEnum) -> Unit,
        colorState: Any,
    ) : this(
        items, meals, profile, burnValue, widthState as O0.n_2, heightState as O0.n_2, burnEnabled, onDismiss,
        onMealSelect, onItemSelect, colorState as O0.n_2,
    )

    /**
     * Registers the rows on the given scope each time this content lambda runs.
     */
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // With key null, rows are keyed by position, and each row reads its nutrient from
            // items by that index, so count and lookups both depend on this same list.
            items(
                count = items.size,
                key = null,
                contentType = ListItemSelector(0, items),
            ) { index ->
                NutrientRowContent(
                    items,
                    index,
                    meals,
                    profile,
                    burnValue,
                    widthState,
                    heightState,
                    burnEnabled,
                    onDismiss,
                    onMealSelect,
                    onItemSelect,
                    colorState,
                )
            }
        }
    }
}
