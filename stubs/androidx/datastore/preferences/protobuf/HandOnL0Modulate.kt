// Hand-on layer: the merged holder L0_2's member J, ui-text's Color.modulate(alpha) (the colour
// with its alpha multiplied, unchanged for NaN or an alpha of 1 or more).
@file:JvmName("HandOnL0ModulateKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.preferences.protobuf

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.modulate

fun L0_2.J(alpha: Float, color: Color): Color = color.modulate(alpha)
