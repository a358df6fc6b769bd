// Hand-on layer: animation-graphics' AnimatorResources easings under the names its copy inlined in package R uses.
@file:JvmName("HandOnAnimatorResources")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import android.animation.TimeInterpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.graphics.res.toEasing
import androidx.compose.animation.graphics.res.AccelerateDecelerateEasing as LibraryAccelerateDecelerateEasing
import androidx.compose.animation.graphics.res.AccelerateEasing as LibraryAccelerateEasing
import androidx.compose.animation.graphics.res.DecelerateEasing as LibraryDecelerateEasing

/**
 * R8's merged class of AnimatorResources' three capture-free easing lambdas; its kind follows the library's
 * declaration order (AccelerateDecelerateEasing, AccelerateEasing, DecelerateEasing).
 */
fun EasingFunction(kind: Int): Easing = when (kind) {
    0 -> LibraryAccelerateDecelerateEasing
    1 -> LibraryAccelerateEasing
    2 -> LibraryDecelerateEasing
    else -> throw IllegalArgumentException("AnimatorResources has no easing lambda of kind $kind")
}

/** The easing of a platform interpolator (AnimatorResources' TimeInterpolator.toEasing lambda). */
fun BounceEasing(interpolator: TimeInterpolator): Easing = interpolator.toEasing()
