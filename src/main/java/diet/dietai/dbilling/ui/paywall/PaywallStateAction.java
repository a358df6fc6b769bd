/*
 * No-argument callback whose kind, chosen by the caller, sends the captured view model to
 * PaywallScreen's disconnectBilling or restorePurchases accessor and returns that accessor's
 * result.
 */
package diet.dietai.dbilling.ui.paywall;

public final class PaywallStateAction implements kotlin.jvm.functions.Function0 {

    // 0 disconnects billing, any other value restores purchases
    public final int kind;

    public final PaywallViewModel callback;

    public PaywallStateAction(PaywallViewModel callback, int kind) {
        this.kind = kind;

        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PaywallScreen.access$disconnectBilling(this.callback);
            default:
                return PaywallScreen.access$restorePurchases(this.callback);
        }
    }
}
