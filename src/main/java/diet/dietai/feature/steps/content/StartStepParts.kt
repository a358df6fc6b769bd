package diet.dietai.feature.steps.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.core.net.toUri
import java.io.File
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
class RichTextData(val text: AnnotatedString, val images: List<String> = emptyList()) {
    companion object {
        private val imageTag = Regex("<img[^>]*src\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)

        /**
         * The page text is HTML (bold, italics, links) as the remote setting writes it; its
         * <img src="name"> tags name drawables, kept in order in images.
         */
        fun html(html: String): RichTextData = RichTextData(
            AnnotatedString.fromHtml(html.replace(imageTag, "")),
            imageTag.findAll(html).map { it.groupValues[1] }.toList(),
        )
    }
}

/** A start-step page's rich text: its images (those imagePainter resolves) above the text. */
@Composable
fun RichText(
    data: RichTextData,
    textAlign: TextAlign? = null,
    imagePainter: @Composable (String) -> Painter?,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        data.images.forEach { name ->
            imagePainter(name)?.let { Image(painter = it, contentDescription = name) }
        }
        Text(text = data.text, textAlign = textAlign)
    }
}

/** The start step's connected/message line, already parsed from the app's rich-text markup. */
@Composable
fun RichText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
}

/**
 * The start step's video: the app's asset, or with isAsset false the file of that name in the
 * app's files folder, played without controls.
 */
@Composable
fun VideoFromUri(modifier: Modifier, fileName: String, isAsset: Boolean, aspectRatio: Float) {
    val context = LocalContext.current
    val uri = if (isAsset) "asset:///$fileName" else File(context.filesDir, fileName).toUri().toString()
    diet.dietai.core.ui.common.video.VideoFromUri(modifier = modifier, uri = uri, showControls = false, aspectRatio = aspectRatio)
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
