// Hand-on layer for androidx.compose.ui.node: the layout node's draw scope under its shrunk name (ui 1.9.4, internal, reached with the suppression).
@file:JvmName("HandOnLayoutNodeDrawScope")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.node

/** LayoutNodeDrawScope, the ContentDrawScope R8 cast draw-with-content blocks' receivers to. */
typealias X_2 = LayoutNodeDrawScope

/** drawContent(). */
fun LayoutNodeDrawScope.b() = drawContent()
