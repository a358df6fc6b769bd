/*
 * Flow collector that reacts to auth-screen results on the steps screen by checking the type of
 * each emitted AuthScreenActions. When sign-in completes and the profile says all steps are done,
 * it leaves the steps flow through StepNavigationHelper. When sign-in completes for a Google user
 * whose steps are not done, it advances to the next step. Completed delete and sign-out actions
 * are accepted and have no effect. Profile and auth data are read from Compose State at emit time,
 * so the latest values decide the route.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.runtime.State;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.navigator.Navigator;

import diet.dietai.core.common.enums.StepViewPurpose;
import diet.dietai.core.ui.auth.AuthScreenActions;
import diet.dietai.domain.model.ProfileDataModel;
import diet.dietai.domain.model.UserAuthModel;
import diet.dietai.domain.model.UserAuthType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepMainAuthCollector implements FlowCollector {
    public final State profileState;
    public final StepMainScreen screen;
    public final Navigator navigator;
    public final Screen authScreen;
    public final Screen onboardingScreen;
    public final State authState;
    public final StepsScreenModel screenModel;

    public StepMainAuthCollector(State profileState, StepMainScreen stepMainScreen, Navigator navigator, Screen authScreen, Screen onboardingScreen, State authState, StepsScreenModel stepsScreenModel) {
        this.profileState = profileState;
        this.screen = stepMainScreen;
        this.navigator = navigator;
        this.authScreen = authScreen;
        this.onboardingScreen = onboardingScreen;
        this.authState = authState;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AuthScreenActions authActions = (AuthScreenActions) obj;
        // Any action other than these three completion types throws NoWhenBranchMatchedException,
        // and the exception propagates out of emit.
        if (!(authActions instanceof AuthScreenActions.SIGN_COMPLETE)) {
            if (!(authActions instanceof AuthScreenActions.DELETE_COMPLETE) && !(authActions instanceof AuthScreenActions.SIGN_OUT_COMPLETE)) {
                throw new NoWhenBranchMatchedException();
            }
        } else if (((ProfileDataModel) this.profileState.getValue()).getStepsCompleted()) {
            StepViewPurpose purpose = this.screen.getStepViewPurpose();
            // Passing true takes the sign-in-complete branch, which clears the back stack and
            // lands on onboardingScreen. Here the purpose and authScreen arguments do not affect
            // where the navigator goes.
            StepNavigationHelper.navigateAfterStepView(purpose, this.navigator, this.authScreen, this.onboardingScreen, true);
        } else if (((UserAuthModel) this.authState.getValue()).getAuthType() == UserAuthType.GOOGLE) {
            this.screenModel.advanceStep();
        }
        return Unit.INSTANCE;
    }
}
