// Hand-on layer for androidx.compose.ui.text.font: a FontWeight companion constant under its shrunk name.
// The app's decompiled font matcher (androidx/compose/foundation/text/selection/j0_2.kt) shows b = W400 and
// c = W500 (the font matching thresholds); the shrunk names follow the companion's declaration order, so
// d is the next weight, W600 (SemiBold).
@file:JvmName("HandOnFontWeightSemiBold")

package androidx.compose.ui.text.font

val FontWeight.Companion.d: FontWeight get() = W600
