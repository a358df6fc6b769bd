package diet.dietai.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import cafe.adriel.voyager.core.screen.Screen

/**
 * The root navigator as composable content (ScreenContentLambda kind 0): it starts on [screen]
 * when the steps are completed, else on [fallbackScreen].
 */
fun ScreenContent(
    isStepCompleted: Boolean,
    screen: Screen,
    fallbackScreen: Screen,
    activity: MainActivity,
): @Composable () -> Unit {
    val body = ScreenContentLambda(isStepCompleted, screen, fallbackScreen, activity)
    return { body(currentComposer, 0) }
}
