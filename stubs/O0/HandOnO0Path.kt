// Hand-on layer for the repackaged names under O0: Path's members the shrinker renamed and merged
// into O0's top-level names (moveTo, lineTo, close), as the canvas-drawing lambdas call them.
@file:JvmName("HandOnO0PathKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package O0

import androidx.compose.ui.graphics.Path

/** Path.moveTo(x, y) */
fun Path.i(x: Float, y: Float) = moveTo(x, y)

/** Path.lineTo(x, y) */
fun Path.h(x: Float, y: Float) = lineTo(x, y)

/** Path.close() */
fun Path.e() = close()
