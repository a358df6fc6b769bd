/*
 * Replays a StepContentComposables.WeightStepContent call with two stored floats, a metric system,
 * an int and two callbacks when Compose invokes it with a Composer.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.MetricSystem;

public final class MetricFieldContentLambda implements kotlin.jvm.functions.Function2 {
    public final float value;
    public final MetricSystem metricSystem;
    public final float secondValue;
    /**
     * Passed on as the fourth argument of WeightStepContent; it is a plain parameter, separate
     * from the flag value built below.
     */
    public final int count;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;

    public MetricFieldContentLambda(float value, MetricSystem metricSystem, float secondValue, int count, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, int unused) {
        this.value = value;
        this.metricSystem = metricSystem;
        this.secondValue = secondValue;
        this.count = count;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // No caller flags are stored, so the flag argument is b_2.C(1) on every replay.
        StepContentComposables.WeightStepContent(this.value, this.metricSystem, this.secondValue, this.count, this.firstCallback, this.secondCallback, composer, androidx.compose.runtime.b_2.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
