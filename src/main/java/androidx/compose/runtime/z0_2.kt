package androidx.compose.runtime

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The app's one-argument lambdas that the shrunk build merged into one holder, chosen by [kind]: 21 draws the
 * food text field's stand-in cursor (FoodImageTextField: while the field is empty, unfocused and the blink is on)
 * down the left edge of the captured cursor box, as a text field draws its own (2 dp, black: BasicTextField's
 * default cursor). The other kinds' bodies are not known here and throw.
 */
class z0_2(
    @JvmField val capture: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            21 -> {
                val scope = argument as DrawScope
                val cursorRect = capture as Rect?
                if (cursorRect != null) {
                    scope.drawLine(
                        Color.Black,
                        Offset(cursorRect.left, cursorRect.top),
                        Offset(cursorRect.left, cursorRect.bottom),
                        with(scope) { 2.dp.toPx() },
                    )
                }
            }
            else -> throw IllegalArgumentException("no callback of kind $kind")
        }
        return Unit
    }
}
