package diet.dietai.core.ui.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The shared texts, bars and buttons under the names the meal and nutrient detail screens call them by.
 */

/** The screen's heading: the top bar with back, the title (the icon before it, [description] while the title is blank). */
@Composable
fun DietAiHeadingText(
    text: String,
    leadingIcon: Int?,
    leadingIconTint: Color,
    onButtonClicked: () -> Unit,
    description: String,
    onBackPressed: () -> Unit,
) = DietComponents.TopBarWithActions(
    title = text,
    titleRes = leadingIcon,
    color = leadingIconTint,
    onTitleClick = onButtonClicked,
    fallbackTitle = description,
    onClickBack = onBackPressed,
)

/** The app's button with an icon before its text. */
@Composable
fun DietAiSmallButton(text: String, modifier: Modifier = Modifier, icon: Int?, onButtonClicked: () -> Unit) =
    DietComponents.IconTextButton(text = text, modifier = modifier, icon = icon, onClick = onButtonClicked)

/** A tappable text in the given style, padded inside its frame (the frame's look comes with [modifier]). */
@Composable
fun DietAiHeadingTextFieldWithDescription(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.clip(MaterialTheme.shapes.extraSmall).clickable { onClick() }.padding(padding)) {
        Text(text = text, style = style, color = MaterialTheme.colorScheme.onBackground, maxLines = 1)
    }
}

/** A description line: [StyledText] shrinking within [fontSizeRange]. */
@Composable
fun DescriptionText(
    description: String,
    color: Color,
    maxLines: Int,
    fontSizeRange: FontSizeRange?,
    style: TextStyle,
) = StyledText(text = description, color = color, maxLines = maxLines, fontSizeRange = fontSizeRange, style = style)

/** The top bar with back and [title] ([subtitle] stands while the title is blank). */
@Composable
fun AppTopBar(title: String, subtitle: String?, onBack: () -> Unit) =
    DietComponents.TopBarWithActions(title = title, titleRes = null, fallbackTitle = subtitle, onClickBack = onBack)

/**
 * The app's circular progress: [strokeCap] as Compose numbers it (0 butt, 1 round, 2 square),
 * [strokeWidth] in dp.
 */
@Composable
fun AppCircularProgress(
    progress: Float,
    modifier: Modifier,
    color: Color,
    trackColor: Color,
    strokeCap: Int,
    strokeWidth: Int,
    gapSize: Dp,
) = DietComponents.CircularProgressBar(
    progress,
    modifier,
    color,
    trackColor,
    when (strokeCap) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    },
    strokeWidth.dp,
    gapSize,
)
