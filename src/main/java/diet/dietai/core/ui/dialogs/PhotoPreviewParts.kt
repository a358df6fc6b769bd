package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * The photo preview's pieces that the shrinker kept in DialogsKt's facade, which Kotlin code
 * can't name; app.ui.compose.SwitchLambda 4 imports this object under that name.
 */
object PhotoPreviewParts {
    /** The preview's current zoom (its delegated scale state's getter). */
    @JvmStatic
    fun readScale(scale: MutableState<Float>): Float = scale.value

    /** The preview's current pan, packed as Offset packs it (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun readOffset(offset: MutableState<Offset>): Long = offset.value.packedValue

    /** Content of the preview loaded from a uri: the image coil loaded. */
    @JvmField
    val uriImageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeAsyncImageContent() }
}
