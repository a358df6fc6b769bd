package diet.dietai.core.ui.base

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Dp

/*
 * The names ColorAnimation (InteractionColorAnimation.kt) uses for AppButton's elevation set and
 * for the three transitions between its states (the specs AnimationSpecs holds: 120 ms in, 150 ms
 * out, 120 ms out of a hover).
 */

/** The elevation set whose pressed, hovered and focused values tell which state is being left. */
typealias ActionPalette = AppButtonElevation

val AppButtonElevation.pressed: Dp get() = pressedElevation
val AppButtonElevation.hovered: Dp get() = hoveredElevation
val AppButtonElevation.focused: Dp get() = focusedElevation

/** Entering a press, drag, hover or focus. */
@Suppress("UNCHECKED_CAST")
val IncomingTransition: AnimationSpec<Dp> get() = AnimationSpecs.linearSpec as AnimationSpec<Dp>

/** Leaving a press, drag or focus. */
@Suppress("UNCHECKED_CAST")
val OutgoingTransition: AnimationSpec<Dp> get() = AnimationSpecs.emphasizedSpec as AnimationSpec<Dp>

/** Leaving a hover. */
@Suppress("UNCHECKED_CAST")
val HoveredOutgoingTransition: AnimationSpec<Dp> get() = AnimationSpecs.standardSpec as AnimationSpec<Dp>
