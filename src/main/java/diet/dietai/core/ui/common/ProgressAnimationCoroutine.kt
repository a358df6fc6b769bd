/*
 * Replays the progress bars from zero: all three Animatables snap to 0 first, then main, secondary
 * and exercise progress animate one after another for 350 ms each, because each animateTo suspends
 * until it finishes.
 */
package diet.dietai.core.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.y_2

suspend fun animateProgress(
    progressAnimated: Animatable<Float, AnimationVector1D>,
    secondaryProgressAnimated: Animatable<Float, AnimationVector1D>,
    progressAnimatedExercise: Animatable<Float, AnimationVector1D>,
    progress: Double,
    secondaryProgress: Double,
    exerciseProgressTotal: Double,
    isKcal: Boolean
) {
    progressAnimated.snapTo(0f)
    secondaryProgressAnimated.snapTo(0f)
    progressAnimatedExercise.snapTo(0f)
    progressAnimated.animateTo(
        progress.toFloat(),
        tween(350, 0, y_2.a)
    )
    // A negative secondary value skips its animation and leaves that bar at 0.
    if (secondaryProgress >= 0.0) {
        secondaryProgressAnimated.animateTo(
            secondaryProgress.toFloat(),
            tween(350, 0, y_2.b)
        )
    }
    // Exercise progress moves only in the kcal view with a non-negative total; otherwise it stays
    // at 0.
    if (exerciseProgressTotal >= 0.0 && isKcal) {
        progressAnimatedExercise.animateTo(
            exerciseProgressTotal.toFloat(),
            tween(350, 0, y_2.b)
        )
    }
}
