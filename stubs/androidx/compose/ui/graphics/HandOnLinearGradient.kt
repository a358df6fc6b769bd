// Hand-on layer for androidx.compose.ui.graphics, the names diet.dietai.feature.steps.content.ComposableContentLambda uses.
@file:JvmName("HandOnLinearGradient")
@file:Suppress("FunctionName")

package androidx.compose.ui.graphics

/** LinearGradient(colors) with the other arguments at their defaults (Brush.linearGradient(colors)). */
fun L_2(colors: List<Color>): Brush = Brush.linearGradient(colors)
