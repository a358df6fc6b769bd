@file:JvmName("HandOnCoilSubcompose")
@file:Suppress("unused", "ClassName")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

// Only coil-compose-base is served (no coil singleton): the loader is made and remembered per
// context, as the app's other coil images do.
private val subcomposeImage: @Composable (Any?, @Composable SubcomposeAsyncImageScope.() -> Unit) -> Unit =
    { model, content ->
        val context = LocalContext.current
        val imageLoader = remember(context) { ImageLoader(context) }
        SubcomposeAsyncImage(model = model, contentDescription = null, imageLoader = imageLoader, content = content)
    }

// AsyncImage(model, contentDescription, contentScale), with a loader remembered per context as above.
private val asyncImage: @Composable (Any?, String?, ContentScale) -> Unit =
    { model, contentDescription, contentScale ->
        val context = LocalContext.current
        val imageLoader = remember(context) { ImageLoader(context) }
        AsyncImage(model = model, contentDescription = contentDescription, imageLoader = imageLoader, contentScale = contentScale)
    }

/** A holder the shrinker merged over coil-compose's images; d is SubcomposeAsyncImage(model, no description, content). */
object n_2 {
    @JvmStatic
    fun d(model: Any?, content: @Composable SubcomposeAsyncImageScope.() -> Unit, composer: Composer) {
        (subcomposeImage as ComposableLambda).invoke(model, content, composer, 0)
    }

    /** AsyncImage(model, contentDescription, contentScale) (a null scale is Fit). */
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, contentScale: ContentScale?, composer: Composer, changed: Int) {
        (asyncImage as ComposableLambda).invoke(model, contentDescription, contentScale ?: ContentScale.Fit, composer, 0)
    }
}
