// Hand-on layer: painters.PainterResources is Compose's painterResource as decompiled code calls
// it (with its composer).
@file:JvmName("HandOnPaintersKt")

package painters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.painter.Painter

private val painter: @Composable (Int) -> Painter = { id -> androidx.compose.ui.res.painterResource(id) }

object PainterResources {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        (painter as ComposableLambda).invoke(id, composer, changed) as Painter

    /** The same call under its other shrunk name. */
    @JvmStatic
    fun load(id: Int, composer: Composer, changed: Int): Painter = painterResource(id, composer, changed)
}
