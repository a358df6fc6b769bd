/*
 * Streams the user's logged meals from the repository, filtered by the filter option in the
 * screen's params.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.loggedMealsFlatMapFilter(
    model: UserAuthModel,
    viewModel: LoggedMealListScreenModel,
) {
    // The boolean is true only when filterOption is FAVORITE_FOODS, and false for every other
    // option.
    emitAll(
        viewModel.loggedMealRepository
            .observeLoggedMealsFiltered(
                model.userId,
                viewModel.state.params.filterOption == FilterOptions.FAVORITE_FOODS,
            ),
    )
}
