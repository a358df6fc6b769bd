/*
 * Collects AuthScreenActions from a flow and turns them into two Compose boolean flags. One flag
 * is set after a successful delete or sign-out, and the other after a failed delete. This
 * collector only ever sets the flags to true and never clears them.
 */
package diet.dietai.settings;

import androidx.compose.runtime.MutableState;

import diet.dietai.core.ui.auth.AuthScreenActions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AuthActionCollector implements FlowCollector {
    public final MutableState<Boolean> $navigateState;
    public final MutableState<Boolean> $errorState;

    public AuthActionCollector(MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2) {
        this.$navigateState = mutableState;
        this.$errorState = mutableState2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation suspendCallback) {
        MutableState<Boolean> mutableState = this.$errorState;
        MutableState<Boolean> mutableState2 = this.$navigateState;
        AuthScreenActions it = (AuthScreenActions) obj;
        if (it instanceof AuthScreenActions.DELETE_COMPLETE) {
            if (((AuthScreenActions.DELETE_COMPLETE) it).getSuccess()) {
                mutableState2.setValue(true);
            } else {
                mutableState.setValue(true);
            }
        } else if (!(it instanceof AuthScreenActions.SIGN_COMPLETE)) {
            // A completed sign-in needs no handling here.
            if (!(it instanceof AuthScreenActions.SIGN_OUT_COMPLETE)) {
                // Any action outside the three handled subtypes fails loudly instead of being
                // ignored.
                throw new NoWhenBranchMatchedException();
            }
            // A failed sign-out sets no flag, unlike a failed delete.
            if (((AuthScreenActions.SIGN_OUT_COMPLETE) it).getSuccess()) {
                mutableState2.setValue(true);
            }
        }
        return Unit.INSTANCE;
    }
}
