/*
 * Resets two long counters and an int counter held in Compose state to zero and flips a Boolean
 * state. Variant 0 does this inline; any other variant does it through
 * LogFoodScreen.resetCountersAndToggle.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;



import diet.dietai.logfood.logscreen.LogFoodScreen;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final MutableLongState firstLongState;

    public final MutableIntState intState;

    public final MutableLongState secondLongState;

    public final MutableState toggleState;

    public ResetStateAction(MutableLongState firstLongState, MutableIntState intState, MutableLongState secondLongState, MutableState toggleState, int variant) {
        this.variant = variant;
        this.firstLongState = firstLongState;
        this.intState = intState;
        this.secondLongState = secondLongState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableLongState) this.firstLongState).setLongValue(0L);
                ((MutableIntState) this.intState).setIntValue(0);
                ((MutableLongState) this.secondLongState).setLongValue(0L);
                // The toggle is inverted rather than set, so each call changes it; readers keyed
                // on it see a new value even when the counters were already zero.
                MutableState observableState = this.toggleState;
                // The state must hold a non-null Boolean, because a null value throws during
                // unboxing.
                observableState.setValue(Boolean.valueOf(!((Boolean) observableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            default:
                // The helper's return value is returned as is, whereas branch 0 returns Unit.
                return LogFoodScreen.resetCountersAndToggle(this.firstLongState, this.intState, this.secondLongState, this.toggleState);
        }
    }
}
