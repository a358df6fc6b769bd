/*
 * Runs two animations to 1f in sequence: animateTo suspends until it finishes, so the outline
 * starts only after the initial one, then waits its own 60 ms delay.
 */
package diet.dietai.feature.steps.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.z_2

suspend fun animateProgressSequence(
    initialProgress: Animatable<Float, AnimationVector1D>,
    durationInitial: Int,
    outlineProgress: Animatable<Float, AnimationVector1D>,
    durationOutline: Int
) {
    initialProgress.animateTo(
        1f,
        tween(durationMillis = durationInitial, easing = z_2.d)
    )
    // Never reached if the coroutine is cancelled during the first animateTo, which then throws.
    outlineProgress.animateTo(
        1f,
        TweenSpec(durationMillis = durationOutline, delay = 60, easing = z_2.d)
    )
}
