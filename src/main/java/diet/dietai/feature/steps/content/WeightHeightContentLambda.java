/*
 * Replays a StepContentKtKt.SpeedStepContent call when Compose invokes it with a Composer. The
 * call receives two ints, a gender, a SpecificEventsEnum, a metric system, three floats, a long
 * and a change callback.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.enums.SpecificEventsEnum;

public final class WeightHeightContentLambda implements kotlin.jvm.functions.Function2 {
    public final int firstValue;
    public final int secondValue;
    public final Gender gender;
    public final SpecificEventsEnum specificEvent;
    public final MetricSystem metricSystem;
    public final float firstFloat;
    public final float secondFloat;
    /**
     * A long forwarded in eighth position, between secondFloat and thirdFloat; the order of the
     * fields in the call must match SpeedStepContent's parameters.
     */
    public final long time;
    public final float thirdFloat;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;

    public WeightHeightContentLambda(int firstValue, int secondValue, Gender gender, SpecificEventsEnum specificEvent, MetricSystem metricSystem, float firstFloat, float secondFloat, long time, float thirdFloat, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.gender = gender;
        this.specificEvent = specificEvent;
        this.metricSystem = metricSystem;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.time = time;
        this.thirdFloat = thirdFloat;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 forced on before b_2.C. So changed = 0 and changed = 1 both produce
        // b_2.C(1), while changed = 8 produces b_2.C(9).
        StepContentKtKt.SpeedStepContent(this.firstValue, this.secondValue, this.gender, this.specificEvent, this.metricSystem, this.firstFloat, this.secondFloat, this.time, this.thirdFloat, this.onChange, composer, androidx.compose.runtime.b_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
