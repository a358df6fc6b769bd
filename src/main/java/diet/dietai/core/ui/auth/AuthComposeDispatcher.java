/*
 * Composable lambda that draws one part of GoogleSignInSection for an AuthScreenModel, chosen by
 * variant: 0 draws Content and any other value draws Actions.
 */
package diet.dietai.core.ui.auth;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import signin.GoogleSignInSection;

import kotlin.jvm.functions.Function2;

public final class AuthComposeDispatcher implements Function2 {
    public final int variant;
    public final AuthScreenModel owner;

    public AuthComposeDispatcher(AuthScreenModel owner, int changedFlags, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Both branches pass the same fixed value through b_2.C and return Unit. The incoming
        // Integer is only cast and null-checked, so the caller's bits never reach the section.
        switch (variant) {
            case 0:
                {
                    int changed = androidx.compose.runtime.b_2.C(9);
                    GoogleSignInSection.Content(owner, composer, changed);
                    break;
                }
            default:
                {
                    int changed = androidx.compose.runtime.b_2.C(9);
                    GoogleSignInSection.Actions(owner, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
