package diet.dietai.core.ui.common

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.launch

/**
 * Opens the system share sheet with the meal's share card ([shareMeal]: its image, its nutrients
 * for [profile], the premium parts with [hasSubs]), rendered at least 1080 px wide; [onShare] gets
 * whether a card was made. Runs in the activity's lifecycle scope.
 */
fun Activity.showMealOptionsBottomSheet(
    meal: UserLoggedMeal,
    profile: ProfileDataModel,
    hasSubs: Boolean,
    onShare: (Boolean) -> Unit,
) {
    val activity = this
    (activity as LifecycleOwner).lifecycleScope.launch {
        shareMeal(meal, activity, 1080f, activity.resources.displayMetrics.widthPixels, profile, hasSubs, onShare)
    }
}
