// Hand-on layer: ingredients.IngredientRow.iconPainter is Compose's painterResource as the table's lambdas call it (with its composer).
@file:JvmName("HandOnIngredients")
@file:Suppress("unused")

package ingredients

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import painters.PainterResources

object IngredientRow {
    /** painterResource(id) */
    @JvmStatic fun iconPainter(id: Int, composer: Composer, changed: Int): Painter = PainterResources.painterResource(id, composer, changed)
}
