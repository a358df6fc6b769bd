/*
 * Plays a two-stage progress reveal by animating two Animatables to 1 one after the other: a
 * linear first stage, then fast-out-slow-in easing for the outline.
 */
package diet.dietai.feature.steps.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun ProgressRevealAnimation(
    initialProgress: Animatable<Float, AnimationVector1D>,
    durationInitial: Int,
    outlineProgress: Animatable<Float, AnimationVector1D>,
    durationOutline: Int,
) {
    initialProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = durationInitial,
            easing = LinearEasing,
        ),
    )


    // Starts only once the first animateTo returns, then waits 60 ms more, so durations of 500 and
    // 300 finish after about 860 ms.
    outlineProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = durationOutline,
            delayMillis = 60,
            easing = FastOutSlowInEasing,
        ),
    )
}
