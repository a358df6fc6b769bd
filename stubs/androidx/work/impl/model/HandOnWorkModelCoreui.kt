// Hand-on layer: the composable form of f.r (a text style's font size as a size in dp).
@file:JvmName("HandOnWorkModelCoreui")

package androidx.work.impl.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A text style's font size as dp at the composition's density. */
@Composable
fun f.r(style: TextStyle): Dp = with(LocalDensity.current) { style.fontSize.toDp() }

/** A text size as dp at the composition's density. */
@Composable
fun f.H(textUnit: androidx.compose.ui.unit.TextUnit): Dp = with(LocalDensity.current) { textUnit.toDp() }
