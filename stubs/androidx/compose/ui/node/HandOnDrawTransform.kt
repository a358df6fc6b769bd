// Hand-on layer for androidx.compose.ui.node under its shrunk names (ui 1.9): the merged holder y_2 (project
// code, src/main/java) also carries a DrawContext's DrawTransform in its field b (see DrawContext.a in
// HandOnChartGraphics); A is that transform's translate, as DrawScope.withTransform's inlined body in the
// logged-exercise chart (LoggedExerciseQuery) calls it.
@file:JvmName("HandOnDrawTransformKt")

package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.DrawTransform

/** DrawTransform.translate(left, top) on the transform y_2 holds. */
fun y_2.A(left: Float, top: Float) = (b as DrawTransform).translate(left, top)
