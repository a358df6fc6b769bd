// Hand-on layer: FontWeight's one field (weight, 1..1000) under its shrunk name a, as app.text.font reads it.
@file:JvmName("HandOnFontWeight")

package app.text.font

import androidx.compose.ui.text.font.FontWeight

val FontWeight.a: Int get() = weight
