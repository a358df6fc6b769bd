/*
 * Draws the plan summary as one scrolling column that is driven only by its parameters. It shows a
 * progress bar, one row per answered step revealed as ticks grows, an optional image of the logged
 * meal, an optional rating card, and a check icon once ready is true. The caller owns the timing:
 * it raises ticks and progress, and each recomposition shows the rows whose index is below ticks.
 * The only thing kept here is an image loader, remembered per context.
 */
package diet.dietai.feature.dietresult.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.feature.steps.components.RatingStars

/**
 * The diet summary while the plan is being made (DietSummaryLoadingScreen): a progress bar, the
 * user's answers revealed one per tick, the meal logged during the steps (its image), and, when
 * shown, the rating card.
 *
 * items are the answered steps with their values; the first ticks of them are shown, each fading
 * in over tickTime. progress runs from 0 to 10000. loggedMeal is the meal's random id and image
 * (path or uri). ready says the plan and the meal data are in. onRate asks for the review.
 */
@Composable
fun dietResultSummaryContent(
    scrollState: ScrollState,
    showRating: Boolean,
    items: List<Pair<StepViewEnum, String>>,
    ticks: Int,
    tickTime: Long,
    progress: Long,
    loggedMeal: Pair<String, Any?>?,
    ready: Boolean,
    onRate: () -> Unit,
) {
    // Read here in composable scope because the remember block below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // verticalScroll comes before padding, so the padding scrolls with the content. The scroll
    // position lives in the caller's scrollState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // progress is on a 0 to 10000 scale. For example, 2500 gives 0.25, while 12000 is clamped
        // to 1 and a negative value to 0.
        LinearProgressIndicator(
            progress = { (progress / 10000f).coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With ticks = 3, rows 0, 1 and 2 are visible. With ticks = 0 none are, and any ticks at
        // or above the list size shows all rows. Each newly visible row fades and expands over
        // tickTime milliseconds, which toInt truncates to an Int.
        items.forEachIndexed { index, (step, value) ->
            AnimatedVisibility(
                visible = index < ticks,
                enter = fadeIn(tween(tickTime.toInt())) + expandVertically(tween(tickTime.toInt())),
            ) {
                // background is applied before padding, so the 12 dp padding falls inside the
                // surface-coloured shape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(step.stepIcon),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    // weight(1f) gives the caption all the width left over, which pushes the
                    // answer value to the row's end.
                    Text(
                        text = stringResource(step.summaryText),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The value arrives already formatted by the caller and is only shown here, in
                    // bold.
                    Text(
                        text = value,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
        // Only the image decides whether the meal is shown: a null pair or a null image shows
        // nothing. The id in first becomes the image's content description.
        val image = loggedMeal?.second
        if (image != null) {
            // Keyed on context, so one loader is built per context rather than on every
            // recomposition.
            val imageLoader = remember(context) { ImageLoader(context) }
            // The image fills a full-width square and is cropped to it.
            AsyncImage(
                model = image,
                contentDescription = loggedMeal.first,
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.Crop,
            )
        }
        if (showRating) {
            // clip comes before background and clickable, so both the colour and the click area
            // follow the rounded shape. The whole card calls onRate.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .clickable(onClick = onRate)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(StepViewEnum.RATING.title),
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                RatingStars(28.dp)
            }
        }
        // The check icon is drawn last, below everything else, and only once the plan and the meal
        // data are in.
        if (ready) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(40.dp),
            )
        }
    }
}
