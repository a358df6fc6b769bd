package diet.dietai.logfood.loggedfoods

import diet.dietai.core.common.enums.FilterOptions

/** The list opens with the screen's one filter selected. */
fun FilterOptions.toFilterSet(): Set<FilterOptions> = setOf(this)
