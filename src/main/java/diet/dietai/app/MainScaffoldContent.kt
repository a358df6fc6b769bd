package diet.dietai.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection
import cafe.adriel.voyager.core.screen.Screen

/**
 * The main scaffold's content in the form the scaffold takes it (padding, composer, flags):
 * AppContent built from the same values, drawn with the scaffold's inner padding.
 */
class MainScaffoldContent(
    applyPadding: Boolean,
    layoutDirection: LayoutDirection,
    activity: MainActivity,
    runOnceState: MutableState<Boolean>,
    isStepCompleted: Boolean,
    screen: Screen,
    fallbackScreen: Screen,
) : (PaddingValues, Composer, Int) -> Unit {
    private val content =
        AppContent(applyPadding, layoutDirection, activity, runOnceState, isStepCompleted, screen, fallbackScreen)

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (appContentBridge as ComposableLambda).invoke(content, padding, composer, 0)
    }
}

private val appContentBridge: @Composable (AppContent, PaddingValues) -> Unit =
    { content, padding -> content(padding) }
