// Hand-on layer for package Z, where R8 put foundation's text context-menu builder (foundation 1.9.4).
@file:JvmName("HandOnContextMenuBuilder")
@file:Suppress("ClassName", "unused")

package Z

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope

/** TextContextMenuBuilderScope. */
typealias a_2 = TextContextMenuBuilderScope

/** separator(). */
fun TextContextMenuBuilderScope.a() = separator()
