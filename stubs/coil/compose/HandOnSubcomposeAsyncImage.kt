// Hand-on layer for coil.compose: coil-compose's form without an image loader (the served
// coil-compose-base takes one), handing on with a loader for this context.
@file:JvmName("HandOnSubcomposeAsyncImage")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

/** SubcomposeAsyncImage with the context's image loader, as coil-compose offers it. */
@Composable
fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    content: @Composable SubcomposeAsyncImageScope.() -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = remember(context) { ImageLoader(context) }
    SubcomposeAsyncImage(model, contentDescription, imageLoader, modifier, content = content)
}
