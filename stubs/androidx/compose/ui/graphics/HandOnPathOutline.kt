// Hand-on layer for androidx.compose.ui.graphics: the path type under its shrunk name (ui-graphics 1.9.4).
@file:JvmName("HandOnPathOutline")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.graphics

/** Path (AndroidPath, its one implementation). */
typealias h_2 = Path

/** createOutline(size (packed), layoutDirection, density). */
fun Shape.a(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
    createOutline(androidx.compose.ui.geometry.Size(size), layoutDirection, density)
