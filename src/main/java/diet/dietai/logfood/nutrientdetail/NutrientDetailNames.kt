package diet.dietai.logfood.nutrientdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import app.navigation.NavigationScreenModel
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import network.retry.NavigationService

/** The key a nutrient detail screen raises its requests under: one per nutrient. */
val NutrientDetailScreenParams.screenId: String
    get() = "NutrientDetailScreen_" + nutrient.id

/** Pushes the logged meal this nutrient detail screen asked for (the app's navigation model). */
@Composable
fun NavigationService.navigateToLoggedMeal(params: NutrientDetailScreenParams) =
    (this as NavigationScreenModel).navigateToLoggedMeal(params.screenId)

/** Asks to open [loggedMeal] from the nutrient detail screen of [params]. */
fun NavigationService.previousScreenParamAndClickLoggedMeal(
    loggedMeal: LoggedMealScreenParams,
    params: NutrientDetailScreenParams,
) = showLoggedMeal(loggedMeal, params.screenId)

/** One logged ingredient's row of the nutrient detail's meal list ([BaseComposeRenderer]); a tap hands on [onClick]. */
@Composable
fun MealIngredientRow(
    meal: UserLoggedMeal,
    ingredient: MealIngredientWithNutrients,
    nutrient: NutrientEnum,
    color: Color,
    metricSystem: MetricSystem,
    isLoading: Boolean,
    onClick: () -> Unit,
) = BaseComposeRenderer(Pair(meal, ingredient), { onClick() }, nutrient, color, metricSystem, isLoading)
