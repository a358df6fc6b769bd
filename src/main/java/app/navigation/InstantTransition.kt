/*
 * Voyager ScreenTransition whose enter and exit ignore the stack event, and each is built from one
 * spec whose first two arguments are 0. zIndex returns null, so this transition sets no layering
 * of its own.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)

package app.navigation

import androidx.compose.animation.G0_2
import androidx.compose.animation.I0_2
import androidx.compose.animation.u0_2
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.transitions.ScreenTransition

class InstantTransition : ScreenTransition {
    override fun enter(lastEvent: StackEvent): G0_2 {
        return u0_2.e(
            androidx.compose.animation.core.e_2.t(0, 0, null, 4), 2
        )
    }

    override fun exit(lastEvent: StackEvent): I0_2 {
        return u0_2.f(
            androidx.compose.animation.core.e_2.t(0, 0, null, 6), 2
        )
    }

    override fun zIndex(lastEvent: StackEvent): Float? {
        return null
    }
}
