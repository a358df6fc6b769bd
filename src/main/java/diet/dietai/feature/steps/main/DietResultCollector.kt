package diet.dietai.feature.steps.main

import androidx.compose.foundation.O_2
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Suspends while collecting stepEventsReadOnly until that flow ends or this coroutine is
 * cancelled.
 */
private suspend fun _DietResultCollector(
    stepScreenModel: StepsScreenModel,
    screen: StepMainScreen,
    navigator: Navigator,
    dietResultScreen: Screen,
    homeScreen: Screen
) {

    // Step events are handed to the shared collector; the last argument selects its variant
    stepScreenModel.stepEventsReadOnly.collect(O_2(screen, navigator, dietResultScreen, homeScreen, 2))
}
