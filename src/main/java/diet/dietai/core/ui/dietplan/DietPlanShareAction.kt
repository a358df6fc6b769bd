/*
 * Renders a day's diet plan as a bitmap and hands it to the share utility, reporting the capture
 * outcome through onShare. share() captures on the main dispatcher. If nothing comes back it
 * reports failure and stops; otherwise it reports success and runs the share step on the IO
 * dispatcher. The companion composable supplies the captured content: the meals section laid out
 * at the full screen width.
 */
package diet.dietai.core.ui.dietplan

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import diet.dietai.core.ui.util.captureComposableAsBitmap
import diet.dietai.core.ui.util.shareBitmapImage
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.Meal
import diet.dietai.domain.model.UserDietPlan
import dimens.screenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DietPlanShareAction(
    private val activity: Activity,
    private val fromResultPage: Boolean,
    private val dietPlan: UserDietPlan,
    private val buttonLoadings: Map<String, Boolean>,
    private val onAIReplaceAll: (String) -> Unit,
    private val onAIReplace: (MealTypeEnum, String) -> Unit,
    private val onLogFood: (Meal, MealTypeEnum, String) -> Unit,
    private val onShare: (isLoading: Boolean, isSuccess: Boolean) -> Unit
) {
    /**
     * Both onShare calls here pass isLoading as false, as the capture has ended.
     */
    suspend fun share() {

        // Capture composes UI against the activity, so it runs on the main dispatcher.
        // Main.immediate skips a redispatch when share() is already on the main thread.
        val instance =
            withContext(Dispatchers.Main.immediate) {
                captureComposableAsBitmap(
                    activity = activity,
                    scale = 1.2f,
                    content = {
                        dietPlanContent(
                            fromResultPage,
                            dietPlan,
                            buttonLoadings,
                            onAIReplaceAll,
                            onAIReplace,
                            onLogFood
                        )
                    }
                )
            }

        // On failure, onShare gets (false, false) and the share step is skipped.
        if (instance == null) {
            onShare(false,false)
            return
        }
        // Success here means only that a bitmap was captured. It is reported before the share step
        // runs, so a failure inside shareBitmapImage does not reach onShare.
        onShare(false,true)

        // The plan's own name becomes the share title; unlike the weekly action, there is no
        // fallback string.
        val title = dietPlan.data.name

        // share() suspends until the share call on the IO dispatcher returns.
        withContext(Dispatchers.IO) {
            shareBitmapImage(
                context = activity,
                title = title,
                bitmap = instance
            )
        }
    }

    companion object{
        @Composable
        private fun dietPlanContent(
            fromResultPage: Boolean,
            dietPlan: UserDietPlan,
            buttonLoadings: Map<String, Boolean>,
            onAIReplaceAll: (String) -> Unit,
            onAIReplace: (MealTypeEnum, String) -> Unit,
            onLogFood: (Meal, MealTypeEnum, String) -> Unit
        ) {

            // requiredWidth forces the screen width whatever constraints the capture imposes, and
            // wrapContentHeight lets the column take its full height, so every meal lands in the
            // image. The theme background is painted behind it.
            Column(
                modifier = Modifier
                    .requiredWidth(screenWidth())
                    .wrapContentHeight()
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = RectangleShape
                    )
                    .padding(
                        horizontal = if (fromResultPage) 4.dp else 16.dp,
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The callbacks are passed through unchanged, and the last argument is given as
                // null.
                MealsSection(
                    dietPlan,
                    buttonLoadings,
                    onAIReplaceAll,
                    onAIReplace,
                    fromResultPage,
                    onLogFood,
                    null
                )
            }
        }
    }
}
