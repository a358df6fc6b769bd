package composables

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

/** Composable lambdas that capture nothing, kept once (the compiler's ComposableSingletons). */
object SingletonLambdas {
    /** A navigator's default content: its current screen. */
    val navigatorContent: @Composable (Navigator) -> Unit = { CurrentScreen() }
}
