package diet.dietai.logfood.logscreen

import androidx.compose.runtime.MutableFloatState

/**
 * The log screen's speech level callback (Content's `{ rms -> rmsLevel = rms }`), as the merged
 * float callback (core/ui/base/FloatStateCallback, its last kind) names it: the recognizer's level
 * goes into the state that animates the mic.
 */
fun LogFoodScreen.CREATOR.setAnimatedProgress(state: MutableFloatState, progress: Float) {
    state.floatValue = progress
}
