package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal

/**
 * The tracker tab as the tracker screen hands it over, laid out by [TrackerPager]: meals are
 * named by their ids, [workList] holds the ids (work tags) of meals whose analysis still runs,
 * and [isLoaded] tells that the chosen day's meals have arrived. [orderedNutrients] and
 * [is24HourFormat] are the order and clock the screen read; the pager orders nutrients by
 * category and each meal shows its time by the device's clock.
 */
@Composable
fun TrackerTabContent(
    scrollState: ScrollState,
    orderedNutrients: List<NutrientEnum>,
    listStateProvider: @Composable (String) -> LazyListState,
    isPremium: Boolean,
    isLoaded: Boolean,
    is24HourFormat: Boolean,
    profile: ProfileDataModel,
    workList: List<String>,
    pagerState: PagerState?,
    meals: List<UserLoggedMeal>,
    onMealClick: (String) -> Unit,
    onAddMealClick: () -> Unit,
    onRetryClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onEditClick: (String) -> Unit,
    onFavoriteClick: (String) -> Unit,
    onShareClick: (String) -> Unit,
    onLoggedMealsClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onNutrientClick: (NutrientEnum) -> Unit,
    onCopyClick: (String) -> Unit,
) {
    TrackerPager(
        scrollState = scrollState,
        exercises = emptyList(),
        listStateProvider = listStateProvider,
        isPremium = isPremium,
        showEmptyPrompt = isLoaded,
        isLoading = !isLoaded,
        profile = profile,
        savedMeals = meals.filter { it.randomId in workList },
        pagerState = pagerState,
        meals = meals,
        onMealClick = { onMealClick(it.randomId) },
        onEmptyStateClick = onAddMealClick,
        onMealEdit = { onEditClick(it.randomId) },
        onMealDelete = { onDeleteClick(it.randomId) },
        onMealFavorite = { onFavoriteClick(it.randomId) },
        onMealShare = { onShareClick(it.randomId) },
        onMealDetails = { onRetryClick(it.randomId) },
        onAddMealClick = onLoggedMealsClick,
        onUpgradeClick = onUpgradeClick,
        onNutrientClick = onNutrientClick,
        onMealCopy = { onCopyClick(it.randomId) },
    )
}
