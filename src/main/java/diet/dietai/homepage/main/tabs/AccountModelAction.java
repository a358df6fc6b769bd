/*
 * Turns one AccountTabScreenModel into a no-argument callback whose invoke hands the model to an
 * AccountScreen handler and returns that handler's result.
 */
package diet.dietai.homepage.main.tabs;

import kotlin.jvm.functions.Function0;

import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel;

// The kind selects which account screen callback receives the model.
public final class AccountModelAction implements Function0 {
    public final int kind;
    public final AccountTabScreenModel model;

    public AccountModelAction(AccountTabScreenModel accountTabScreenModel, int kind) {
        this.kind = kind;
        this.model = accountTabScreenModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 go to onNameUpdate, onGoalUpdate, onOpenHcIntegrate, onWeighUpdateConfirm
        // and resetNavigationFlag in that order. Every other value, for example 5 or -1, falls
        // through to onWeighUpdate.
        switch (this.kind) {
            case 0:
                return AccountScreen.onNameUpdate(this.model);
            case 1:
                return AccountScreen.onGoalUpdate(this.model);
            case 2:
                return AccountScreen.onOpenHcIntegrate(this.model);
            case 3:
                return AccountScreen.onWeighUpdateConfirm(this.model);
            case 4:
                return AccountScreen.resetNavigationFlag(this.model);
        }
        return AccountScreen.onWeighUpdate(this.model);
    }
}
