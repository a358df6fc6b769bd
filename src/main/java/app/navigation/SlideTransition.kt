/*
 * Voyager ScreenTransition whose enter and exit both depend on the stack event. Each builds a spec
 * whose first argument is 300 and passes the event to PolicyFactory, with 0 for enter and 1 for
 * exit. zIndex returns null, so this transition sets no layering of its own.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)

package app.navigation

import androidx.compose.animation.G0_2
import androidx.compose.animation.I0_2
import androidx.compose.animation.J0_2
import androidx.compose.animation.T0_2
import androidx.compose.animation.V0_2
import androidx.compose.animation.core.t0_2
import androidx.compose.animation.core.v0_2
import androidx.compose.animation.u0_2
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.transitions.ScreenTransition

class SlideTransition : ScreenTransition {
    override fun enter(lastEvent: StackEvent): G0_2 {
        return u0_2.l(
            androidx.compose.animation.core.e_2.t(300, 0, null, 4),
            PolicyFactory(lastEvent, 0)
        )
    }

    /**
     * Unlike enter, exit builds its result directly from the spec and the event-based offset
     * rather than through a single factory call.
     */
    override fun exit(lastEvent: StackEvent): I0_2 {
        val slideSpec: t0_2 =
            androidx.compose.animation.core.e_2.t(300, 0, null, 6)
        // The second argument 1 is the only input that differs from enter's PolicyFactory call, so
        // enter and exit take distinct offsets for the same event.
        val slideOffset = PolicyFactory(lastEvent, 1)
        val transitionSpec: v0_2 = u0_2.a
        // Exit transition that only carries a slide; the other effects stay unset
        return J0_2(
            V0_2(
                null, T0_2(slideSpec, slideOffset), null, null, null, 61
            )
        )
    }

    override fun zIndex(lastEvent: StackEvent): Float? {
        return null
    }
}
