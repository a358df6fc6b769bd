package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposal results the shrinker merged into one class, told apart by kind. Kinds 11, 12 and 13
 * (the steps' lifecycle effects) remove the observer they registered from the owner's lifecycle.
 */
class J_2(private val kind: Int, private val owner: Any?, private val observer: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            11, 12, 13 -> (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
        }
    }
}
