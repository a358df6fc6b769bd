/*
 * Renders a screen inside adjusted padding and a scaffold. invoke can replace the incoming padding
 * so that the top inset is dropped. It wraps the content in a padded Box and builds an action
 * callback from the activity and the run-once state. ScreenContent then receives the step flag,
 * the main screen and the fallback screen inside CommonComposables.Scaffold.
 */
package diet.dietai.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import cafe.adriel.voyager.core.screen.Screen
import callbacks.ActivityStateCallback
import diet.dietai.core.ui.common.CommonComposables

class AppContent(
    private val applyPadding: Boolean,
    private val layoutDirection: LayoutDirection,
    private val activity: MainActivity,
    private val runOnceState: MutableState<Boolean>,
    private val isStepCompleted: Boolean,
    private val screen: Screen,
    private val fallbackScreen: Screen
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // When applyPadding is false, the incoming padding is used unchanged, top inset included.
        var paddingValues2 = paddingValues
        if (applyPadding) {
            // Extract the bottom padding from the provided PaddingValues
            val bottomPadding = paddingValues.calculateBottomPadding()
            val direction = layoutDirection

            // Calculate the start and end padding for the layout direction
            val startPadding = paddingValues.calculateStartPadding(direction)
            val endPadding = paddingValues.calculateEndPadding(direction)

            // Create a new PaddingValues with the calculated paddings
            paddingValues2 = PaddingValues(start = startPadding, end = endPadding, bottom = bottomPadding)
        }
        val modifier = Modifier.padding(paddingValues2)

        Box(modifier = modifier) {
            // Keyed only on activity, the same callback survives recompositions and is rebuilt
            // only for a different activity.
            val onAction = remember(activity) { ActivityStateCallback(22, activity, runOnceState) }
            CommonComposables.Scaffold(onAction) {
                // A new ScreenContent is constructed on each recomposition and invoked
                // immediately.
                ScreenContent(isStepCompleted, screen, fallbackScreen, activity)()
            }
        }
    }
}
