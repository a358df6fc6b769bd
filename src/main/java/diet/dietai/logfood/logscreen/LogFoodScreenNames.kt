package diet.dietai.logfood.logscreen

import androidx.compose.runtime.Composable
import app.navigation.NavigationScreenModel
import diet.dietai.domain.model.MealDetailScreenParams

// The navigation model's members under the names the log food screen calls them by.

/** Opens the meal detail screen this screen (screenId) asked for. */
@Composable
internal fun NavigationScreenModel.ListenMealDetailResult(screenId: String) = navigateToMealDetail(screenId)

/** Opens the logged meal list this screen (screenId) asked for. */
@Composable
internal fun NavigationScreenModel.ListenLoggedMealListResult(screenId: String) = navigateToLoggedMealList(screenId)

/** Asks for the meal detail screen on behalf of screenId. */
internal fun NavigationScreenModel.openMealDetail(params: MealDetailScreenParams, screenId: String?) =
    showMealDetail(params, screenId)
