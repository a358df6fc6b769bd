// Hand-on layer: Compose's painterResource under the holder name the tab classes import (resources.ImageAllocator);
// the callers pass the composer themselves, so it hands on to the same bridge as ResourceLoader.
@file:JvmName("HandOnImageAllocator")
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object ImageAllocator {
    @JvmStatic
    fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = ResourceLoader.loadPainter(id, composer, changed)
}
