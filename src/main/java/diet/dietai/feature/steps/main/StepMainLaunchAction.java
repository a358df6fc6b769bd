/*
 * No-argument callback shared by two unrelated screens, with one constructor for each use. The
 * first constructor sets index 0 and handles back navigation on the steps screen by passing its
 * captures to StepMainScreen.onBackPressed. The second sets index 1 and runs the dietitian tab's
 * send action with that tab's screen models and input states. Captures are stored as Object and
 * cast back in invoke, so the type of each slot depends on which constructor filled it.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.state.ScreenModel;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.navigator.Navigator;

import diet.dietai.homepage.main.HomePageMainScreenModel;
import diet.dietai.homepage.main.tabs.DietitianScreen;
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel;

import kotlin.jvm.functions.Function0;

public final class StepMainLaunchAction implements Function0 {
    public final int index;
    public final Object firstCapture;
    public final Object secondCapture;
    public final MutableState mutableState;
    /**
     * Declared as the shared ScreenModel base: it holds a StepsScreenModel for index 0 and a
     * DietitianTabScreenModel for index 1.
     */
    public final ScreenModel screenModel;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;

    public StepMainLaunchAction(FocusManager focusManager, SoftwareKeyboardController keyboardController, MutableState mutableState, StepsScreenModel stepsScreenModel, StepMainScreen stepMainScreen, Navigator navigator, Screen screen, Screen screen2) {
        this.index = 0;
        this.firstCapture = focusManager;
        this.secondCapture = keyboardController;
        this.mutableState = mutableState;
        this.screenModel = stepsScreenModel;
        this.thirdCapture = stepMainScreen;
        this.fourthCapture = navigator;
        this.fifthCapture = screen;
        this.sixthCapture = screen2;
    }

    public StepMainLaunchAction(HomePageMainScreenModel homePageMainScreenModel, MutableState state, DietitianTabScreenModel dietitianTabScreenModel, MutableState state2, MutableState mutableState, MutableState state3, MutableState state4, MutableState state5) {
        this.index = 1;
        this.firstCapture = homePageMainScreenModel;
        this.secondCapture = state;
        this.screenModel = dietitianTabScreenModel;
        this.thirdCapture = state2;
        // Here mutableState takes the fifth argument, not the third as in the other constructor.
        // Any change to either argument order must be mirrored in the casts in invoke.
        this.mutableState = mutableState;
        this.fourthCapture = state3;
        this.fifthCapture = state4;
        this.sixthCapture = state5;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return StepMainScreen.onBackPressed((FocusManager) firstCapture, (SoftwareKeyboardController) secondCapture, mutableState, (StepsScreenModel) screenModel, (StepMainScreen) thirdCapture, (Navigator) fourthCapture, (Screen) fifthCapture, (Screen) sixthCapture);
            default:
                // secondCapture and thirdCapture are cast to read-only State and the last three
                // captures to MutableState, matching the parameter types of onSendClick.
                return DietitianScreen.onSendClick((HomePageMainScreenModel) firstCapture, (State) secondCapture, (DietitianTabScreenModel) screenModel, (State) thirdCapture, mutableState, (MutableState) fourthCapture, (MutableState) fifthCapture, (MutableState) sixthCapture);
        }
    }
}
