// Hand-on layer: n0_2 is DropdownMenuItem's colours (MenuItemColors), the slot before the content padding in the menu item d_2.b the plan picker's kind 1 calls.
@file:JvmName("HandOnMenuItem")
@file:Suppress("ClassName", "unused")

package androidx.compose.material3

typealias n0_2 = MenuItemColors
