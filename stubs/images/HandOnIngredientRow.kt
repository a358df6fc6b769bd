// Hand-on layer: images.IngredientRow.painter is Compose's painterResource as the plan picker's date dialog calls it (with its composer).
@file:JvmName("HandOnIngredientRow")
@file:Suppress("unused")

package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import painters.PainterResources

object IngredientRow {
    /** painterResource(id) */
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = PainterResources.painterResource(id, composer, changed)
}
