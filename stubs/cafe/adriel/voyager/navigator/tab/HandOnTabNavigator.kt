// Hand-on layer: voyager's TabNavigator under its shrunk name f, and its navigator (an internal getter) as a.
@file:JvmName("HandOnTabNavigator")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "unused")

package cafe.adriel.voyager.navigator.tab

import cafe.adriel.voyager.navigator.Navigator

typealias f = TabNavigator

/** TabNavigator.navigator (internal to voyager-tab-navigator). */
val TabNavigator.a: Navigator get() = navigator
