// Hand-on layer (log food part): Navigator's members as the logged meal screen calls them.
@file:JvmName("HandOnNavigatorMembers")
@file:Suppress("unused")

package cafe.adriel.voyager.navigator

import cafe.adriel.voyager.core.screen.Screen

/** The navigator's back state (field e); a() is canPop. */
val Navigator.e: NavigatorBackState
    get() = NavigatorBackState(this)

class NavigatorBackState(private val navigator: Navigator) {
    fun a(): Boolean = navigator.canPop
}

/** Leaves the navigator's root screen: the parent navigator pops (false without a parent). */
fun Navigator.e(): Boolean = parent?.pop() ?: false

/** Navigator.push */
fun Navigator.f(screen: Screen) = push(screen)

/** Navigator.replaceAll */
fun Navigator.g(screen: Screen) = replaceAll(screen)
