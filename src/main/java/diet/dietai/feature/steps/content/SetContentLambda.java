/*
 * Replays one of two step composables with a stored set, map, content lambda and change callback.
 * Variant 0 renders StepContentKtKt.HealthConditionsStep, and any other variant renders
 * StepContentKt.RestrictionsStep.
 */
package diet.dietai.feature.steps.content;

import java.util.Map;
import java.util.Set;

public final class SetContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * The set and map are passed through as given; this class neither reads nor changes their
     * contents.
     */
    public final Set selected;
    public final Map options;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onChange;

    public SetContentLambda(Set set, Map map, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onChange, int unused, int variant) {
        this.variant = variant;
        this.selected = set;
        this.options = map;
        this.content = content;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant is fixed at construction, so an instance always renders the same step. Both
        // branches pass the same four values and b_2.C(1).
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                StepContentKtKt.HealthConditionsStep(this.selected, this.options, this.content, this.onChange, composer, androidx.compose.runtime.b_2.C(1));
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                StepContentKt.RestrictionsStep(this.selected, this.options, this.content, this.onChange, composer2, androidx.compose.runtime.b_2.C(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
