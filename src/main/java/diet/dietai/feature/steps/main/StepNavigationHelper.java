package diet.dietai.feature.steps.main;

import cafe.adriel.voyager.core.registry.a_2;
import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.navigator.Navigator;

import diet.dietai.core.common.enums.StepViewPurpose;
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda;

/**
 * Picks where to go after the step view ends.
 */
public abstract class StepNavigationHelper {
    public static final a_2 registry = new a_2(new ScreenProviderLambda(10));

    public static final void navigateAfterStepView(StepViewPurpose stepViewPurpose, Navigator navigator, Screen authScreen, Screen onboardingScreen, boolean isSignInComplete) {
        // A completed sign-in always targets the onboarding screen and ignores the purpose.
        if (isSignInComplete) {
            if (navigator.e.a()) {
                // Unwind the whole back stack before swapping in the target screen
                while (navigator.e.a()) {
                    navigator.d();
                }
                navigator.f(onboardingScreen);
                return;
            } else {
                navigator.g(onboardingScreen);
                return;
            }
        }
        // The MAIN purpose targets the auth screen, and d is called only once before f.
        if (stepViewPurpose == StepViewPurpose.MAIN) {
            if (navigator.e.a()) {
                navigator.d();
                navigator.f(authScreen);
                return;
            } else {
                navigator.g(authScreen);
                return;
            }
        }
        // Any other purpose calls d once without passing a screen, or calls g with onboarding when
        // the check is false.
        if (navigator.e.a()) {
            navigator.d();
        } else {
            navigator.g(onboardingScreen);
        }
    }
}
