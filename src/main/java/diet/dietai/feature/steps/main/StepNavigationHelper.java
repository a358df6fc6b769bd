/*
 * Chooses where the navigator goes once the steps view is left. After a completed sign-in it
 * clears the stack down to the onboarding screen. Otherwise a MAIN purpose lands on the auth
 * screen, and any other purpose returns to the previous screen, falling back to onboarding when
 * nothing can be popped.
 */
package diet.dietai.feature.steps.main;

import cafe.adriel.voyager.core.registry.a_2;
import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.navigator.Navigator;

import diet.dietai.core.common.enums.StepViewPurpose;
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda;

public abstract class StepNavigationHelper {
    public static final a_2 registry = new a_2(new ScreenProviderLambda(10));

    public static final void navigateAfterStepView(StepViewPurpose stepViewPurpose, Navigator navigator, Screen authScreen, Screen onboardingScreen, boolean isSignInComplete) {
        // Example: a stack of three screens pops twice down to its root, then replace swaps the
        // root for onboardingScreen, leaving a single entry.
        if (isSignInComplete) {
            if (navigator.getCanPop()) {
                // Unwind the whole back stack before swapping in the target screen
                while (navigator.getCanPop()) {
                    navigator.pop();
                }
                navigator.replace(onboardingScreen);
                return;
            } else {
                navigator.replaceAll(onboardingScreen);
                return;
            }
        }
        if (stepViewPurpose == StepViewPurpose.MAIN) {
            if (navigator.getCanPop()) {
                // Pop then replace swaps the screen below the current one for authScreen. For
                // example, [A, B, Steps] becomes [A, Auth].
                navigator.pop();
                navigator.replace(authScreen);
                return;
            } else {
                navigator.replaceAll(authScreen);
                return;
            }
        }
        if (navigator.getCanPop()) {
            navigator.pop();
        } else {
            navigator.replaceAll(onboardingScreen);
        }
    }
}
