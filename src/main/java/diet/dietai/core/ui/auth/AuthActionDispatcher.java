/*
 * Turns one auth-related action into a no-argument callback: each instance pairs an
 * AuthScreenModel with a dispatchId, and invoke picks the action by that id on every call. Ids 0
 * to 5 call methods on the model and return Unit. Id 6, id 7 and any other value hand the model to
 * static handlers on the step, account and logged-meal screens and return whatever those give
 * back.
 */
package diet.dietai.core.ui.auth;

import androidx.camera.core.impl.utils.o_2;

import diet.dietai.auth.AuthStateHolder;
import diet.dietai.feature.steps.main.StepMainScreen;
import diet.dietai.homepage.main.tabs.AccountScreen;
import diet.dietai.logfood.detected.LoggedMealScreen;

import kotlin.Unit;

import kotlinx.coroutines.D_2;

public final class AuthActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int dispatchId;
    public final AuthScreenModel owner;

    public AuthActionDispatcher(AuthScreenModel owner, int dispatchId) {
        this.dispatchId = dispatchId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Ids 1 and 2 run the same reload, so either id gives the same result. Any id outside 0 to
        // 7, negatives included, falls to the LoggedMealScreen handler.
        switch (dispatchId) {
            case 0:
                this.owner.setActive(false);
                return Unit.INSTANCE;
            case 1:
                this.owner.reload();
                return Unit.INSTANCE;
            case 2:
                this.owner.reload();
                return Unit.INSTANCE;
            case 3:
                {
                    AuthScreenModel owner = this.owner;
                    // Start the job only when none is already running
                    if (!(Boolean) ((AuthStateHolder) owner.stateHolder).inProgress.getValue()) {
                        // dismiss runs only after the AuthLaunchTask has been handed to D_2.A.
                        // While inProgress is true neither step runs, so a second tap during a
                        // running job leaves the screen as it is.
                        D_2.A(o_2.z(owner), null, null, new AuthLaunchTask(owner, null), 3);
                        owner.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 5:
                this.owner.restoreSession();
                return Unit.INSTANCE;
            case 6:
                return StepMainScreen.dismissSheet(this.owner);
            case 7:
                return AccountScreen.onAuthTriggered(this.owner);
            default:
                return LoggedMealScreen.handleAuthAction(this.owner);
        }
    }
}
