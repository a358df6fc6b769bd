// Hand-on layer: Compose's stringResource / painterResource, which R8 merged into holders the code imports as
// resources.LazyKt, resources.ResourceUtils and resources.ResourceLoader; the decompiled callers pass the composer
// themselves, so each hands on to the real composable through a bridge.
@file:JvmName("HandOnResources")
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

private val stringBridge: @Composable (Int) -> String = { stringResource(it) }
private val painterBridge: @Composable (Int) -> Painter = { painterResource(it) }

@Suppress("UNCHECKED_CAST")
private fun <T> composed(bridge: Any): T = bridge as T

internal fun bridgedString(composer: Composer, id: Int): String =
    composed<(Int, Composer, Int) -> String>(stringBridge).invoke(id, composer, 0)

object LazyKt {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = bridgedString(composer, id)
}

object ResourceUtils {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = bridgedString(composer, id)
}

object ResourceLoader {
    @JvmStatic
    fun loadPainter(id: Int, composer: Composer, changed: Int): Painter =
        composed<(Int, Composer, Int) -> Painter>(painterBridge).invoke(id, composer, changed and 0xe)
}
