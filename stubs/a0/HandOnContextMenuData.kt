// Hand-on layer for package a0, where R8 put foundation's text context-menu data (foundation 1.9.4).
@file:JvmName("HandOnContextMenuData")
@file:Suppress("ClassName", "unused")

package a0

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem

/** TextContextMenuItem(key, label, leadingIcon, onClick). */
typealias d_2 = TextContextMenuItem
