/*
 * Single lambda class for two composables chosen by kind. Kind 0 draws
 * DietComponents.SpacedDivider with value and a Modifier, and any other kind draws
 * StepContentKt.WeightStep with value and a MetricSystem.
 */
package diet.dietai.core.ui.base;

import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.feature.steps.content.StepContentKt;

public final class MetricComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float value;
    /**
     * Declared as Object because its type depends on kind: a Modifier for 0 and a MetricSystem
     * otherwise. A mismatched pair throws ClassCastException in invoke.
     */
    public final Object target;

    public MetricComposable(float value, Object target, int startPadding, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    ((Integer) p1).getClass();
                    // The two branches use different fixed flag values: 49 here and 1 for
                    // WeightStep.
                    int changed = androidx.compose.runtime.b_2.C(49);
                    DietComponents.SpacedDivider(value, modifier, composer, changed);
                    break;
                }
            default:
                {
                    MetricSystem metricSystem = (MetricSystem) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = androidx.compose.runtime.b_2.C(1);
                    StepContentKt.WeightStep(value, metricSystem, composer, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
