// Hand-on layer for androidx.compose.ui.text.font: o_2 is the Font interface, z_2 a FontVariation.Setting (as the Google font and the font matcher use them).
@file:JvmName("HandOnFontTypes")

package androidx.compose.ui.text.font

typealias o_2 = Font
typealias z_2 = FontVariation.Setting
