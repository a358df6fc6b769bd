/*
 * No-argument callback that routes to one of two PaywallScreen handlers, access$handlePaywallClose
 * or access$handleDismissal, passing the same eight captured values to either. The handler is
 * chosen by which constructor built the instance, not by an argument. The overload that takes the
 * MutableState first sets kind 0, and the one that takes the boolean first sets kind 1.
 */
package diet.dietai.dbilling.ui.paywall;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;

public final class PaywallScreenAction implements kotlin.jvm.functions.Function0 {

    // 0 handles closing the paywall, 1 handles its dismissal
    public final int kind;

    /**
     * Declared as State, but both constructors fill it from a MutableState argument.
     */
    public final State scope;
    public final Pair pair;
    public final PaywallViewModel callback;
    public final boolean enabled;
    public final cafe.adriel.voyager.navigator.Navigator navigator;
    public final Integer index;
    public final PaywallScreen screen;
    public final boolean dismissible;

    public PaywallScreenAction(MutableState scope, Pair pair, PaywallViewModel callback, boolean enabled,
                               cafe.adriel.voyager.navigator.Navigator navigator, Integer index,
                               PaywallScreen screen, boolean dismissible) {
        this.kind = 0;

        this.scope = scope;
        this.pair = pair;
        this.callback = callback;
        this.enabled = enabled;
        this.navigator = navigator;
        this.index = index;
        this.screen = screen;
        this.dismissible = dismissible;
    }

    /**
     * Only the argument order separates this overload from the first one. Swapping scope and
     * enabled at a call site therefore selects the other handler.
     */
    public PaywallScreenAction(boolean enabled,
                               MutableState scope, Pair pair, PaywallViewModel callback,
                               cafe.adriel.voyager.navigator.Navigator navigator, Integer index,
                               PaywallScreen screen, boolean dismissible) {
        this.kind = 1;

        this.enabled = enabled;
        this.scope = scope;
        this.pair = pair;
        this.callback = callback;
        this.navigator = navigator;
        this.index = index;
        this.screen = screen;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PaywallScreen.access$handlePaywallClose(this.scope, this.pair, this.callback,
                        this.enabled, this.navigator, this.index, this.screen, this.dismissible);
            // Every kind other than 0 lands here, although the constructors only ever set 0 or 1.
            default:
                return PaywallScreen.access$handleDismissal(this.scope, this.pair, this.callback,
                        this.enabled, this.navigator, this.index, this.screen, this.dismissible);
        }
    }
}
