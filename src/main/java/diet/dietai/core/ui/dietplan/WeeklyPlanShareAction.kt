/*
 * Captures the weekly plan view as a bitmap and shares it. It follows the same steps as the daily
 * share action but with a larger capture scale and a fallback title. share() builds the content
 * lambda and captures it on the main dispatcher. When no bitmap comes back it reports (false,
 * false) and stops; otherwise it reports (false, true) and then runs the share step on the IO
 * dispatcher. The companion composable wraps WeekPlanContent in a screen-width column with the
 * theme background.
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
import diet.dietai.R
import diet.dietai.core.ui.util.captureComposableAsBitmap
import diet.dietai.core.ui.util.shareBitmapImage
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import dimens.screenWidth
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeeklyPlanShareAction(
    private val activity: Activity,
    private val fromResultPage: Boolean,
    private val onDaySelection: (DayOfWeek) -> Unit,
    private val selectedDay: DayOfWeek,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val onMealClickWeekView: (MealTypeEnum, DayOfWeek) -> Unit,
    private val buttonLoadings: Map<String, Boolean>,
    private val onGetWeeklyNoData: (String) -> Unit,
    private val onAIReplaceAllWeek: (String) -> Unit,
    private val onShare: (isLoading: Boolean, isSuccess: Boolean) -> Unit
) {

    suspend fun share() {
        val ctx = activity

        // The lambda only holds the current arguments, including the selectedDay value at the time
        // share() was called. It is composed later, inside captureComposableAsBitmap.
        val bitmapContent: @Composable () -> Unit = {
            weekPlanContent(
                fromResultPage,
                onDaySelection,
                selectedDay,
                dietPlan,
                onMealClickWeekView,
                buttonLoadings,
                onGetWeeklyNoData,
                onAIReplaceAllWeek
            )
        }

        // Capture composes UI against the activity, so it runs on the main dispatcher, with no
        // redispatch when already there.
        val bitmap = withContext(Dispatchers.Main.immediate) {
            captureComposableAsBitmap(
                activity = activity,
                scale = 1.5f,
                content = bitmapContent
            )
        }

        // isLoading is false in both reports because capture has ended, and isSuccess reflects
        // only whether a bitmap was produced.
        if (bitmap == null) {
            onShare(false, false)
            return
        }
        // Reported before sharing, so a failure in shareBitmapImage does not change it.
        onShare(false, true)

        // When dietPlan is null, or its name is null, the localized diet_plan string resource
        // becomes the title.
        val title = dietPlan?.name
            ?: ctx.getString(R.string.diet_plan)

        withContext(Dispatchers.IO) {
            shareBitmapImage(
                context = ctx,
                title = title,
                bitmap = bitmap
            )
        }
    }

    companion object{
    @Composable
    private fun weekPlanContent(
        fromResultPage: Boolean,
        onDaySelection: (DayOfWeek) -> Unit,
        selectedDay: DayOfWeek,
        dietPlan: UserWeeklyPlanDataModel?,
        onMealClickWeekView: (MealTypeEnum, DayOfWeek) -> Unit,
        buttonLoadings: Map<String, Boolean>,
        onGetWeeklyNoData: (String) -> Unit,
        onAIReplaceAllWeek: (String) -> Unit
    ) {
        // requiredWidth and wrapContentHeight let the whole week view appear in the image at
        // screen width. Horizontal padding is 4 dp from the result page and 16 dp otherwise.
        Column(
            modifier = Modifier
                .requiredWidth(screenWidth())
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RectangleShape
                ).padding(
                    horizontal = if (fromResultPage) 4.dp else 16.dp,
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // dietPlan is passed on even when null, and the last argument is given as null.
            WeekPlanContent(
                onDaySelection,
                selectedDay,
                dietPlan,
                onMealClickWeekView,
                buttonLoadings,
                onGetWeeklyNoData,
                onAIReplaceAllWeek,
                null
            )
        }
    }
    }
}
