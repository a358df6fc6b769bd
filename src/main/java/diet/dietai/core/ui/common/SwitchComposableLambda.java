/*
 * Repeats one of three two-int composables chosen by variant: 0 gives ValuePairItem, 1 gives
 * StepOptionItem and any other value gives StepOptionRow. first and second are passed in that
 * order, the Composer comes from the first argument, and the second argument is unused.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.feature.steps.components.StepComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    public final int variant;
    public final int first;
    public final int second;

    public SwitchComposableLambda(int first, int second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        switch (variant) {
            case 0:
                {
                    // Each branch passes the fixed value C(1) rather than anything taken from the
                    // caller, so every call uses the same flags.
                    int changed = androidx.compose.runtime.b_2.C(1);
                    CommonComposables.ValuePairItem(first, this.second, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.b_2.C(1);
                    StepComponents.StepOptionItem(first, this.second, composer, changed);
                    break;
                }
            default:
                {
                    int changed = androidx.compose.runtime.b_2.C(1);
                    StepComponents.StepOptionRow(first, this.second, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
