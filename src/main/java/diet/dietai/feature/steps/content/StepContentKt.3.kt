package diet.dietai.feature.steps.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.LabeledTextField
import diet.dietai.core.ui.base.Text
import diet.dietai.feature.steps.R
import diet.dietai.feature.steps.components.IconCaptionLarge
import diet.dietai.feature.steps.components.LabelledValue
import theme.IconBackgroundColor
import theme.SecondaryTextColor

/**
 * Shows one selectable row per activity, with the gender's image. A null selectedActivity starts
 * with no row highlighted.
 */
@Composable
fun DailyActivitySelector(
    // not read by this layout
    stepIndex: Int,
    gender: Gender,
    selectedActivity: DailyActivityEnum?,
    onSelected: (DailyActivityEnum) -> Unit
) {
    // remember has no key, so selectedActivity only seeds the highlight on first composition. A
    // later change to the parameter does not move it; only a tap does.
    var selected by remember {
        mutableStateOf(selectedActivity)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconCaptionLarge(
            iconResId = StepViewEnum.ACTIVITY.stepBigIcon,
            title = StepViewEnum.ACTIVITY.title,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // weight(1f) gives this list the height left after the header and spacers. verticalScroll
        // lets it scroll when the entries need more. When they fit, CenterVertically centres them
        // with 8dp gaps.
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    Modifier.verticalScroll(rememberScrollState())
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            // Rows follow the enum's declaration order. A tap sets the local highlight before
            // reporting the choice, so the UI updates even if the caller ignores onSelected.
            DailyActivityEnum.entries.forEach {enum ->
                LabeledTextField(
                    label = stringResource(enum.text),
                    isSelected = selected == enum,
                    infoText = stringResource(enum.emoji),
                    description = stringResource(enum.info),
                    leadingIcon = gender.getActivityImage(enum),
                    onChecked = {
                        selected = enum
                        onSelected(enum)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * The calorie figures shown here are fixed strings, not computed from any input.
 */
@Composable
fun AddBurnBackContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelledValue(
            label = StepViewEnum.ADD_BURN_BACK.title,
            value = StepViewEnum.ADD_BURN_BACK.description
        )
        Spacer(modifier = Modifier.height(16.dp))
        // As in the selector, weight(1f) takes the height left under the header, so the caller
        // must give this content a bounded height.
        Column(
            modifier = Modifier
                .weight(
                    1f
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            // aspectRatio keeps width:height at 2:3 within the space it is given. At 300dp wide it
            // is 450dp tall; if only 360dp of height is left, it shrinks to 240dp wide.
            Box(
                modifier = Modifier
                    .aspectRatio(2f / 3f)
                    .clip(MaterialTheme.shapes.extraLarge)
            ) {

                // Fit keeps the whole drawable inside the 2:3 box, leaving empty bands if its own
                // ratio differs. The Box draws later children on top, so the card below covers the
                // image. In the card's modifiers, the first padding moves it off the bottom-start
                // corner, and the padding after the background spaces the text inside the white
                // shape.
                Image(
                    modifier = Modifier
                        .aspectRatio(2f / 3f)
                        .clip(MaterialTheme.shapes.extraLarge),
                    painter = painterResource(R.drawable.ic_rocket_fuel),
                    contentDescription = "app_icon",
                    contentScale = ContentScale.Fit,
                )
                // Summary card laid over the bottom of the image
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 16.dp, bottom = 48.dp)
                        .background(color = Color.White, shape = MaterialTheme.shapes.large)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The order size, then circle background, then padding gives a 40dp circle
                        // with the glyph drawn in the inner 28dp (40 − 2 × 6).
                        Icon(
                            modifier = Modifier
                                .size(40.dp)
                                .then(
                                    Modifier
                                        .background(color = IconBackgroundColor, shape = CircleShape)
                                )
                                .padding(6.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_rocket),
                            contentDescription = "icon",
                            tint = MaterialTheme.colorScheme.onTertiary
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Column {
                            Text(
                                text = stringResource(R.string.calories),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = "2000 kcal",
                                color = MaterialTheme.colorScheme.onTertiary,
                                style = MaterialTheme.typography.titleLarge.copy(lineHeight = 24.sp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same 40dp circle with a 28dp glyph as the row above.
                        Icon(
                            modifier = Modifier
                                .size(40.dp)
                                .then(
                                    Modifier
                                        .background(color = IconBackgroundColor, shape = CircleShape)
                                )
                                .padding(6.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_run),
                            contentDescription = "icon",
                            tint = MaterialTheme.colorScheme.onTertiary
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Column {
                            Text(
                                text = stringResource(R.string.calories_burned),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = "+300 kcal",
                                color = MaterialTheme.colorScheme.onTertiary,
                                style = MaterialTheme.typography.titleLarge.copy(fontSize = 12.sp)
                            )
                        }
                    }
                }

            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}
