/*
 * No-argument callback that forwards the captured pair, view model, index, navigator, screen and
 * dismissible flag to PaywallScreen.access$navigateToIntroductory and returns its result. The
 * values are fixed at construction, so every invoke uses the ones captured then.
 */
package diet.dietai.dbilling.ui.paywall;

import kotlin.Pair;

public final class PaywallPurchaseAction implements kotlin.jvm.functions.Function0 {

    public final Pair pair;
    public final PaywallViewModel callback;
    public final Integer index;
    public final cafe.adriel.voyager.navigator.Navigator navigator;
    public final PaywallScreen screen;
    public final boolean dismissible;

    public PaywallPurchaseAction(Pair pair, PaywallViewModel callback, Integer index,
                                 cafe.adriel.voyager.navigator.Navigator navigator, PaywallScreen screen,
                                 boolean dismissible) {
        this.pair = pair;
        this.callback = callback;
        this.index = index;
        this.navigator = navigator;
        this.screen = screen;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke() {
        return PaywallScreen.access$navigateToIntroductory(this.pair, this.callback, this.index,
                this.navigator, this.screen, this.dismissible);
    }
}
