/*
 * Returns a DisposableEffectScope body that wraps callback in an OnResumeObserver, passes it to
 * lifecycleOwner.h().a, and returns a J_2 built from the owner and that observer. Kind 0 uses mode
 * 0 with code 11, and any other kind uses mode 1 with code 13.
 */
package diet.dietai.feature.steps.content

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.h
import androidx.lifecycle.a

class LifecycleObserverEffect(
    val lifecycleOwner: androidx.lifecycle.t,
    val callback: () -> Unit,
    val kind: Int,
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any = when (kind) {
        0 -> {
            val observer = OnResumeObserver(0, callback)
            lifecycleOwner.h().a(observer)
            androidx.compose.animation.core.J_2(11, lifecycleOwner, observer)
        }
        else -> {
            val observer = OnResumeObserver(1, callback)
            lifecycleOwner.h().a(observer)
            androidx.compose.animation.core.J_2(13, lifecycleOwner, observer)
        }
    }
}
