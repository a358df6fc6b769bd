/*
 * Moves a Dp-valued Animatable to a target, choosing the animation spec from the interaction now
 * active or, when none is active, from the one being left. The interaction being left is inferred
 * by comparing the current value with the palette's pressed, hovered and focused values. When
 * disabled, or when no spec applies, the value snaps to the target instead of animating.
 */
package diet.dietai.core.ui.base

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

suspend fun ColorAnimation(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    color: ActionPalette,
    interaction: Interaction?,
) {
    val toColor = target
    // When the value is already at the target nothing runs, so repeated calls with the same target
    // do nothing.
    if (animatable.value != toColor) {
        if (!enabled) {
            animatable.snapTo(toColor)
        } else {
            val currentColor = animatable.value
            val fromInteraction =
                when (currentColor) {
                    color.pressed -> PressInteraction.Press(Offset.Zero)
                    color.hovered -> HoverInteraction.Enter()
                    color.focused -> FocusInteraction.Focus()
                    else -> null
                }

            fun getAnimationSpecForInteraction(
                interaction: Interaction?,
            ): AnimationSpec<Dp>? {
                return if (interaction != null) {
                    when (interaction) {
                        is PressInteraction.Press,
                        is DragInteraction.Start,
                        is HoverInteraction.Enter,
                        is FocusInteraction.Focus,
                        -> IncomingTransition

                        else -> null
                    }
                } else {
                    // Example: if the value equals color.hovered and interaction is null,
                    // HoveredOutgoingTransition is used; a value matching no palette entry gives
                    // null and a snap.
                    when (fromInteraction) {
                        is PressInteraction.Press,
                        is DragInteraction.Start,
                        -> OutgoingTransition

                        is HoverInteraction.Enter -> HoveredOutgoingTransition
                        is FocusInteraction.Focus -> OutgoingTransition
                        else -> null
                    }
                }
            }

            val animationSpec = getAnimationSpecForInteraction(interaction)

            animationSpec?.let {
                animatable.animateTo(toColor, it)
            } ?: animatable.snapTo(toColor)
        }
    }
}
