/*
 * Renders a logged meal into a picture and shares it: the meal photo is decoded when present,
 * MealShareCard is drawn off-screen on the main dispatcher, and the result is shared on the IO
 * dispatcher. onShare gets true just before sharing, or false when no bitmap comes back.
 */
package diet.dietai.core.ui.common

import android.app.Activity
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.ui.util.renderComposableToBitmap
import diet.dietai.core.ui.util.shareBitmap
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

suspend fun shareMeal(
    meal: UserLoggedMeal,
    activity: Activity,
    minWidth: Float,
    screenWidth: Int,
    profileDataModel: ProfileDataModel,
    hasSubs: Boolean,
    onShare: (Boolean) -> Unit
) {
    // A meal without an image passes a null bitmap to the card.
    val bitmap = meal.image?.let { uri ->
        AppUtils.decodeBitmapFromUri(activity, uri)
    }

    // The render scale never drops below 1; e.g. minWidth 1080 on a 720 px screen gives 1.5, while
    // a 1440 px screen keeps 1.
    val scale = max(1f, minWidth / screenWidth)

    // Render the share card off-screen into a bitmap.
    val sharedBitmap = withContext(Dispatchers.Main.immediate) {
        renderComposableToBitmap(activity, scale) {
            MealShareCard(bitmap, meal, profileDataModel, hasSubs)
        }
    }

    if (sharedBitmap != null) {
        onShare(true)
        val mealName = meal.data.name
        withContext(Dispatchers.IO) {
            shareBitmap(activity, mealName, sharedBitmap)
        }
    } else {
        onShare(false)
    }
}
