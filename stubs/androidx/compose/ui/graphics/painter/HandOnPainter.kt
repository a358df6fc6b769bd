// Hand-on layer for androidx.compose.ui.graphics.painter (ui-graphics 1.9): c_2 is Painter.
@file:JvmName("HandOnPainterKt")

package androidx.compose.ui.graphics.painter

typealias c_2 = Painter
