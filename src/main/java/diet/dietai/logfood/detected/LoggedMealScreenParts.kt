package diet.dietai.logfood.detected

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.navigation.NavigationScreenModel
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.StateFlow
import network.retry.UserAuthRepository

// The logged meal screen's calls under the names it uses.

/** The navigator-scoped model the screen files its result callbacks in: the shared detected-food model. */
typealias PendingActionsModel = DetectedFoodScreenModel

/**
 * The logged meal page (LoggedMealContentFromState) with the screen's callbacks: the ingredient's
 * detail, add more (the add-items button), the header's rows, an ingredient's unit edit and check,
 * save, the locked nutrients' paywall, info, favourite, delete (the menu), the photo or text, a
 * nutrient's detail, the water entry's action and the share result.
 */
@Composable
fun LoggedMealContent(
    scrollState: ScrollState,
    listStateFor: (String) -> LazyListState,
    compactHeader: Boolean,
    is24Hour: Boolean,
    meal: LoggedMealInternal,
    saving: Boolean,
    profile: ProfileDataModel,
    isPremium: Boolean,
    onIngredientDetail: (MealIngredientWithNutrients, String) -> Unit,
    onAddMore: () -> Unit,
    onMealTypeClick: () -> Unit,
    onBack: () -> Unit,
    onNameClick: () -> Unit,
    onTimeClick: () -> Unit,
    onPortionClick: () -> Unit,
    onUnitEdit: (String) -> Unit,
    onItemSelected: (String) -> Unit,
    onSave: () -> Unit,
    onUpgrade: () -> Unit,
    onInfo: () -> Unit,
    onFavorite: () -> Unit,
    onDelete: () -> Unit,
    onImageClick: () -> Unit,
    onImageLongClick: () -> Unit,
    onNutrientClick: (NutrientEnum) -> Unit,
    onWaterAction: () -> Unit,
    onShareResult: (Boolean) -> Unit,
) = LoggedMealContentFromState(
    scrollState,
    { key: Any?, _: Any?, _: Any? -> listStateFor(key as String) },
    compactHeader,
    is24Hour,
    meal,
    saving,
    profile,
    isPremium,
    { ingredient: Any?, listId: Any? -> onIngredientDetail(ingredient as MealIngredientWithNutrients, listId as String) },
    onSave,
    onMealTypeClick,
    onBack,
    onNameClick,
    onTimeClick,
    onPortionClick,
    { listId: Any? -> onUnitEdit(listId as String) },
    { listId: Any? -> onItemSelected(listId as String) },
    onAddMore,
    onUpgrade,
    onInfo,
    onFavorite,
    onDelete,
    onImageClick,
    onImageLongClick,
    { nutrient: Any? -> onNutrientClick(nutrient as NutrientEnum) },
    onWaterAction,
    { shared: Any? -> onShareResult(shared as Boolean) },
    currentComposer,
    0,
)

/** The meal's input as the screen shows it (getShowText). */
internal val LoggedMealInternal.showText: String
    @Composable get() = getShowText()

/** Starts the Google sign-in. */
internal fun AuthScreenModel.login() = startSignIn()

/** Whether a sign-in is running. */
internal val UserAuthRepository.isSigningIn: StateFlow<Boolean>
    get() = signingIn

/** Opens the meal detail screen this screen (screenId) asked for. */
@Composable
internal fun NavigationScreenModel.ObserveMealDetailResult(screenId: String) = navigateToMealDetail(screenId)

/** Opens the log food screen this screen asked for (to add more to the meal). */
@Composable
internal fun NavigationScreenModel.ObserveLogFoodResult(screenId: String) = navigateToLogFood(screenId)

/** Opens the nutrient detail screen asked for from here. */
@Composable
internal fun NavigationScreenModel.ObserveSharedResult(screenId: String) = navigateToNutrientDetail(screenId)

/** Asks for the meal detail screen on behalf of screenId. */
internal fun NavigationScreenModel.openMealDetail(params: MealDetailScreenParams, screenId: String?) =
    showMealDetail(params, screenId)

/** Asks for the log food screen on behalf of screenId. */
internal fun NavigationScreenModel.openLogFood(params: LogFoodScreenScreenParams, screenId: String?) =
    showLogFood(params, screenId)

/**
 * The meal detail's parameters for an ingredient of this logged meal: its portion, its list id,
 * the meal's randomId and the screen the edit goes back to.
 */
internal fun MealDetailScreenParams(
    ingredient: MealIngredientWithNutrients,
    portion: Double,
    listId: String?,
    randomId: String?,
    callerScreenId: String?,
) = MealDetailScreenParams(
    ingredient = ingredient,
    portion = portion,
    listId = listId,
    randomIdLoggedFood = randomId,
    callerScreenName = callerScreenId,
)
