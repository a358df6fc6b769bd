/*
 * Builds a Compose effect around the owner's lifecycle and the two Boolean states. With caseIndex
 * 0 it creates an IntroductoryScreenLambda over the context and both states, runs it once straight
 * away, adds it to the lifecycle wrapped in an OnResumeObserver, and returns a J_2 built from the
 * owner and that wrapper. Any other index delegates to LogFoodScreen.bindCameraPermissionEffect.
 */
package diet.dietai.feature.steps.content

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import diet.dietai.dbilling.ui.introductory.IntroductoryScreenLambda
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.feature.steps.content.LifecycleObserverEffect

class LifecycleObserverEffect2(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val permissionState: MutableState<Boolean>,
    private val rationaleState: MutableState<Boolean>,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (caseIndex == 0) {
            val observer =
                IntroductoryScreenLambda(
                    context,
                    permissionState,
                    rationaleState,
                    4,
                )
            observer.invoke()
            val event = OnResumeObserver(1, observer)
            lifecycleOwner.lifecycle.addObserver(event)
            return androidx.compose.animation.core.J_2(12, lifecycleOwner, event)
        }

        // Only this branch reads value, which must be the DisposableEffectScope or the cast
        // throws.
        return LogFoodScreen.bindCameraPermissionEffect(
            lifecycleOwner,
            context,
            permissionState,
            rationaleState,
            value as DisposableEffectScope,
        )
    }
}
