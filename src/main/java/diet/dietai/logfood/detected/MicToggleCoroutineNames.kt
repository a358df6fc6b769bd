package diet.dietai.logfood.detected

/**
 * The merged float callback (core/ui/base/FloatStateCallback, kind 2) names the mic coroutine's
 * progress setter as LoggedMealScreen.MicToggleCoroutine.setLottieProgress: it is
 * [MicToggleCoroutine]'s own, reached through the screen's companion.
 */
internal val LoggedMealScreen.Companion.MicToggleCoroutine: diet.dietai.logfood.detected.MicToggleCoroutine.Companion
    get() = diet.dietai.logfood.detected.MicToggleCoroutine.Companion
