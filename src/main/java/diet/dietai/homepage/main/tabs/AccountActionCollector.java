/*
 * Reacts to account-tab actions collected from a flow by updating two Compose MutableState
 * holders. For an OPEN_STEPS action it packs the step purpose, current step and end step into a
 * Triple and stores it through AccountScreen.setStepState. It then sets the dialog state to true
 * through AccountScreen.setVisibility, and any other action type throws
 * NoWhenBranchMatchedException.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenActions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import kotlinx.coroutines.flow.FlowCollector;

public final class AccountActionCollector implements FlowCollector {
    /**
     * Despite its name, this state receives the step Triple from emit, not a boolean.
     */
    public final MutableState sheetVisible;
    public final MutableState dialogVisible;

    public AccountActionCollector(MutableState sheetVisible, MutableState dialogVisible) {
        this.sheetVisible = sheetVisible;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // An emitted object that is not an AccountTabScreenActions throws ClassCastException here.
        AccountTabScreenActions action = (AccountTabScreenActions) obj;
        if (!(action instanceof AccountTabScreenActions.OPEN_STEPS)) {
            throw new NoWhenBranchMatchedException();
        }
        Triple triple = new Triple(((AccountTabScreenActions.OPEN_STEPS) action).getStepViewPurpose(), ((AccountTabScreenActions.OPEN_STEPS) action).getStep(), ((AccountTabScreenActions.OPEN_STEPS) action).getEndStep());
        AccountScreen.setStepState(this.sheetVisible, triple);
        AccountScreen.setVisibility(this.dialogVisible, true);
        return kotlin.Unit.INSTANCE;
    }
}
