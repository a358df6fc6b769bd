package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen;
import diet.dietai.dbilling.ui.paywall.PaywallScreen;
import diet.dietai.feature.dietresult.main.DietResultMainScreen;
import diet.dietai.homepage.main.HomePageMainScreen;
import diet.dietai.homepage.main.tabs.AccountScreen;
import diet.dietai.homepage.main.tabs.LoggingScreen;
import diet.dietai.logfood.detected.LoggedMealScreen;
import kotlin.Unit;

// Runs one of several state updates, picked by kind.
public final class ScreenStateAction implements Function0 {
    /**
     * kind picks the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Every branch reads or writes this one holder. Most branches store a Boolean, and case 10
     * stores null.
     */
    public final androidx.compose.runtime.MutableState state;

    public ScreenStateAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // Toggling needs a non-null Boolean already in the holder. A null or a non-Boolean
                // value makes the cast or the unboxing throw.
                androidx.compose.runtime.MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 to 9, 12 to 14, 17 to 21 and 25 onward hand the holder to a screen
                // helper and return whatever that helper returns.
                return IntroductoryOfferScreen.dismissOffer(this.state);
            case 8:
                return PaywallScreen.closePaywall(this.state);
            case 9:
                return DietResultMainScreen.dismissResultDialog(this.state);
            case 10:
                // This is the only branch that stores null, so readers of this holder must accept
                // a null value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                return HomePageMainScreen.hideHomeDialog(this.state);
            case 13:
                return HomePageMainScreen.showHomeDialog(this.state);
            case 14:
                return AccountScreen.dismissAccountDialog(this.state);
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                return LoggingScreen.hideLoggingSheet(this.state);
            case 18:
                return LoggingScreen.showLoggingSheet(this.state);
            case 19:
                return LoggingScreen.hideLoggingDialog(this.state);
            case 20:
                return LoggingScreen.showLoggingDialog(this.state);
            case 21:
                return LoggingScreen.toggleLoggingMenu(this.state);
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                return LoggedMealScreen.clearSelection(this.state);
            case 26:
                return LoggedMealScreen.dismissDialog(this.state);
            case 27:
                return LoggedMealScreen.confirmMeal(this.state);
            case 28:
                return LoggedMealScreen.toggleEditMode(this.state);
            default:
                // Any kind above 28 or below 0 lands here, so an unknown kind resets editing
                // instead of failing.
                return LoggedMealScreen.resetEditing(this.state);
        }
    }
}
