// Hand-on layer for package q0, where R8 put ui-graphics' draw scope: the Fill draw style under its shrunk name (ui-graphics 1.9.4).
@file:JvmName("HandOnFill")
@file:Suppress("ClassName", "unused")

package q0

import androidx.compose.ui.graphics.drawscope.Fill

/** Fill (its INSTANCE as field a). */
object h_2 {
    @JvmStatic val a: Fill get() = Fill
}
