// Hand-on layer (log food part): n_2.b, coil-compose's AsyncImage(model, no description, modifier,
// contentScale) as the logged meal's photo calls it, with its composer.
@file:JvmName("HandOnCoilAsyncImage")
@file:Suppress("unused")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

// Only coil-compose-base is served (no coil singleton): the loader is made and remembered per context.
private val asyncImage: @Composable (Any?, Modifier, ContentScale) -> Unit = { model, modifier, contentScale ->
    val context = LocalContext.current
    val imageLoader = remember(context) { ImageLoader(context) }
    AsyncImage(model = model, contentDescription = null, imageLoader = imageLoader, modifier = modifier,
        contentScale = contentScale)
}

fun n_2.b(model: Any?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
    (asyncImage as ComposableLambda).invoke(model, modifier, contentScale, composer, 0)
}
