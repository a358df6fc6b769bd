package diet.dietai.feature.steps.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

// Parts of the START step's pager mode (StepContent, mode 2): each page is a rich text from the
// remote start-step setting, centred, with images named inside the text.

/** A rich text of a start-step page: its styled text and the image names it refers to. */
class RichTextData(val text: AnnotatedString) {
    companion object {
        /** The page text is HTML (bold, italics, links) as the remote setting writes it. */
        fun html(html: String): RichTextData = RichTextData(AnnotatedString.fromHtml(html))
    }
}

/**
 * Centres content drawn from data in the given space, with textStyle as the text style inside.
 * imagePainter resolves an image name found in the data to a painter (null leaves it out).
 */
@Composable
fun <T> CenteredBox(
    data: T,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    imagePainter: @Composable (String) -> Painter?,
    content: @Composable (T) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ProvideTextStyle(textStyle) {
            content(data)
        }
    }
}

/** The drawable as a painter, for images found by name in a rich text. */
@Composable
fun imageResource(@DrawableRes id: Int): Painter = painterResource(id)
