/*
 * Lets a caller that holds a Composer draw LockedPlaceholder by invoking a private composable
 * lambda, cast to ComposableLambda, with that composer and its changed flags.
 */
package diet.dietai.feature.steps.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val lockedPlaceholderBridge: @Composable () -> Unit = { LockedPlaceholder() }

/** LockedPlaceholder with the caller's composer. */
fun LockedPlaceholder(composer: Composer, changed: Int) {
    (lockedPlaceholderBridge as ComposableLambda).invoke(composer, changed)
}
