// Hand-on layer: f.r called without its holder (a text style's font size as a size in dp).
@file:JvmName("HandOnFontSizeDp")

package androidx.work.impl.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A text style's font size as dp at the composition's density (f.r). */
@Composable
fun r(style: TextStyle): Dp = f.r(style)
