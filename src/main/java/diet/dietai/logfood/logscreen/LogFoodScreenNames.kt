package diet.dietai.logfood.logscreen

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.work.impl.N
import diet.dietai.core.common.utils.AppUtils
import app.navigation.NavigationScreenModel
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import java.time.LocalDateTime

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

/**
 * The meal detail's parameters under the names the log food screen gives them: the quantity is the
 * portion, loggedMealId the food's list id, a custom food opens the empty food mode, isEditing is
 * the edit mode; the meal name is the ingredient's own.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MealDetailScreenParams(
    ingredient: MealIngredientWithNutrients,
    quantity: Double,
    loggedMealId: String?,
    isCustomFood: Boolean = false,
    isEditing: Boolean = true,
    mealName: String = "",
    date: LocalDateTime? = null,
    mealTypeEnum: MealTypeEnum? = null,
    callerScreenId: String? = null,
) = MealDetailScreenParams(
    ingredient = ingredient,
    portion = quantity,
    listId = loggedMealId,
    emptyFoodMode = isCustomFood,
    isEditMode = isEditing,
    date = date,
    type = mealTypeEnum,
    callerScreenName = callerScreenId,
)

/** Nutrients that are all zero (a custom food before it is filled in). */
internal fun AllNutrientsCore.Companion.empty() =
    AllNutrientsCore(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
        0.0, 0.0, 0.0, 0.0)

/** The bitmap scaled so that its longer side is at most [maxSide] pixels (a setting's Number value), as q_2.N does. */
internal fun Bitmap.scaleToMaxDimension(maxSide: Any?): Bitmap = androidx.work.impl.q_2.N(this, (maxSide as Number).toInt())

/** A camera frame as a software ARGB_8888 bitmap, so that it can be copied as mutable. */
internal fun Bitmap.toFrameData(): Bitmap =
    if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, false)

/** The frame's bitmap. */
internal fun Bitmap.toFrameBitmap(): Bitmap = this

/** Reports a failure that the screen goes on without (a frame the barcode scanner could not read). */
internal fun Throwable.logThat() = AppUtils.reportException(this)
