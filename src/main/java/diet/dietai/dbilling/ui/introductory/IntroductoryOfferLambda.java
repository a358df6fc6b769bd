/*
 * Zero-argument callback bound to an IntroductoryOfferViewModel. Kind 0 calls
 * IntroductoryOfferScreen.refreshProducts and every other kind calls restorePurchases, returning
 * that call's result.
 */
package diet.dietai.dbilling.ui.introductory;

public final class IntroductoryOfferLambda implements kotlin.jvm.functions.Function0 {
    public final IntroductoryOfferViewModel offerState;
    public final int kind;

    public IntroductoryOfferLambda(IntroductoryOfferViewModel viewModel,int kind) {
        this.kind=kind;
        this.offerState = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return IntroductoryOfferScreen.refreshProducts(this.offerState);
            default:
                return IntroductoryOfferScreen.restorePurchases(this.offerState);
        }
    }
}
