package diet.dietai.core.ui.common

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shares [meal] as its card (see [shareMeal]) from [activity], in the activity's lifecycle scope:
 * the card is at least 1080 px wide. [onShare] reports whether a card was made.
 */
fun shareLoggedMeal(
    activity: Activity,
    meal: UserLoggedMeal,
    profileDataModel: ProfileDataModel,
    hasSubs: Boolean,
    onShare: (Boolean) -> Unit,
) {
    val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
    val screenWidth = activity.resources.displayMetrics.widthPixels
    scope.launch {
        shareMeal(meal, activity, 1080f, screenWidth, profileDataModel, hasSubs, onShare)
    }
}
