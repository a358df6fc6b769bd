// Hand-on layer for the repackaged drawscope holder q0 (androidx.compose.ui.graphics.drawscope, ui-graphics 1.9):
// DrawScope.f0 is drawContext, DrawContext.C its size and w its canvas, Canvas.e save(), as
// DrawScope.withTransform's inlined body in the logged-exercise chart (LoggedExerciseQuery) calls them.
@file:JvmName("HandOnQ0DrawContextKt")

package q0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawScope.drawContext */
fun DrawScope.f0(): DrawContext = drawContext

/** DrawContext.size */
fun DrawContext.C(): Size = size

/** DrawContext.canvas */
fun DrawContext.w(): Canvas = canvas

/** Canvas.save() */
fun Canvas.e() = save()
