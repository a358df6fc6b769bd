/*
 * Collects the auth screen model's completion events with a StepMainAuthCollector, imported here
 * as AuthEventCollector. It passes that collector the profile and user auth state, the navigator,
 * the diet result and home screens, and the step model. The call suspends until the flow completes
 * or the calling coroutine is cancelled.
 */
package diet.dietai.feature.steps.main

import androidx.compose.runtime.State
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.feature.steps.main.StepMainAuthCollector as AuthEventCollector

private suspend fun _ObserveAuthState(
    authScreenModel: AuthScreenModel,
    profileState: State<ProfileDataModel>,
    screen: StepMainScreen,
    navigator: Navigator,
    dietResultScreen: Screen,
    homeScreen: Screen,
    userAuth: State<UserAuthModel?>,
    stepScreenModel: StepsScreenModel
) {

    // Observe authentication completion events
    authScreenModel.completionEventsFlow.collect(
        AuthEventCollector(profileState, screen, navigator, dietResultScreen, homeScreen, userAuth, stepScreenModel)
    )
}
