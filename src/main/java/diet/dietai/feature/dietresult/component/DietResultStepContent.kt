/*
 * Lays out one result step as a single row: the step summary right-aligned on the left, the step
 * icon between two 8 dp gaps, and the title left-aligned on the right. Matching 0.5 weights on the
 * two side rows keep the icon centred whatever the text lengths. While the title is laid out, its
 * height is written into imageState for other code reading that state.
 */
package diet.dietai.feature.dietresult.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.DietComponents

/**
 * As an AnimatedVisibilityScope extension, this can only be called from inside an
 * AnimatedVisibility content lambda.
 */
@Composable
fun AnimatedVisibilityScope.DietResultStepContent(
    horizontalPadding: Dp,
    step: StepViewEnum,
    title: String,
    imageState: MutableIntState
) {
    // horizontalPadding sets this row's height; every child fills that height and is centred
    // vertically within it.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both side rows weigh 0.5 and split the width left after the icon and spacers; for
        // example, 360 dp minus 24 + 8 + 8 leaves 320 dp, so each side gets 160 dp.
        Row(
            modifier = Modifier
                .weight(.5f)
                .fillMaxHeight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // summaryText is a string resource id resolved here, and End alignment pushes the text
            // up against the icon.
            DietComponents.DefaultText(
                text = stringResource(step.summaryText),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.End,
                textStyle = MaterialTheme.typography.labelMedium
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        // stepIcon must be a drawable resource id; it is tinted with onBackground to match both
        // texts.
        Icon(
            painter = painterResource(
                id = step.stepIcon
            ),
            contentDescription = "drawable",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )

        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier
                .weight(.5f)
                .fillMaxHeight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Takes 90% of the right half, so even a truncated title stops short of the screen
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Reports the measured height of the title text.
                val onTitlePositioned = remember {
                    { coordinates: LayoutCoordinates ->
                        imageState.intValue = coordinates.size.height
                    }
                }
                // One line with an ellipsis keeps the reported height to a single line however
                // long the title is; the value is in pixels and is rewritten after each layout
                // pass.
                DietComponents.DefaultText(
                    text = title,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.onGloballyPositioned(onTitlePositioned),
                    color = MaterialTheme.colorScheme.onBackground,
                    textStyle = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
