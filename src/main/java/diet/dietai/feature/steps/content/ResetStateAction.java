package diet.dietai.feature.steps.content;

import androidx.compose.runtime.c0;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.k0_2;

import diet.dietai.logfood.logscreen.LogFoodScreen;

/**
 * Sets both long counters and the int counter to 0, then flips the boolean toggle. Other variants
 * delegate the reset to LogFoodScreen.resetCountersAndToggle.
 */
public final class ResetStateAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final d0 firstLongState;

    public final c0 intState;

    public final d0 secondLongState;

    public final e0 toggleState;

    public ResetStateAction(d0 firstLongState, c0 intState, d0 secondLongState, e0 toggleState, int variant) {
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
                ((k0_2) this.firstLongState).j(0L);
                ((j0_2) this.intState).j(0);
                ((k0_2) this.secondLongState).j(0L);
                e0 observableState = this.toggleState;
                // The toggle flips rather than being set, so observers see a change on every call
                // even when the counters were already 0. A null value here throws.
                observableState.setValue(Boolean.valueOf(!((Boolean) observableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            default:
                return LogFoodScreen.resetCountersAndToggle(this.firstLongState, this.intState, this.secondLongState, this.toggleState);
        }
    }
}
