/*
 * Fixed set of list filters, each holding only the string resource of its label: foods, favourite
 * foods, exercises and water.
 */
package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/** Filters of the logged meals list. */
enum class FilterOptions(@StringRes val text: Int) {
    FOODS(R.string.filter_foods),
    FAVORITE_FOODS(R.string.filter_favorite_foods),
    EXERCISES(R.string.filter_exercises),
    WATER(R.string.filter_water);
}
