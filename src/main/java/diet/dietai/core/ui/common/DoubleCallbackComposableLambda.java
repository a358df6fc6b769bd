/*
 * Stores a double and a Function0. When invoked with a Composer, it calls
 * CommonComposables.ValueWithAction with them and with the stored flags after bit 0 is set; the
 * second argument is ignored.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DoubleCallbackComposableLambda implements Function2 {
    public final double value;
    public final Function0 action;
    public final int changed;

    public DoubleCallbackComposableLambda(double value, Function0 action, int changed) {
        this.value = value;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // For example, a stored changed of 0 goes to C as 1.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        CommonComposables.ValueWithAction(value, action, composer, changed);
        return Unit.INSTANCE;
    }
}
