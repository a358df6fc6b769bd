package resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** stringResource as the decompiled screens call it, with their composer. */
@OptIn(InternalComposeApi::class)
object StringResources {
    /** The string [id] in the composition's context. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)

    /** The string [id] with [args] formatted into it, in the composition's context. */
    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any>, composer: Composer): String =
        composer.consume(LocalContext).getString(id, *args)
}
