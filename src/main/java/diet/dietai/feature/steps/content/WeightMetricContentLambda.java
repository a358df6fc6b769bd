/*
 * Replays a StepContentComposables.TargetWeightContent call when Compose invokes it with a
 * Composer. The call receives two floats, a metric system, a third float, an int and two
 * callbacks.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.MetricSystem;

public final class WeightMetricContentLambda implements kotlin.jvm.functions.Function2 {
    public final float firstValue;
    public final float secondValue;
    public final MetricSystem metricSystem;
    public final float thirdValue;
    /**
     * Forwarded as the fifth argument of TargetWeightContent; it is a normal parameter, separate
     * from the flag value.
     */
    public final int count;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;

    public WeightMetricContentLambda(float firstValue, float secondValue, MetricSystem metricSystem, float thirdValue, int count, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, int unused) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.metricSystem = metricSystem;
        this.thirdValue = thirdValue;
        this.count = count;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // No caller flags are stored, so the flag argument is b_2.C(1) on every replay.
        StepContentComposables.TargetWeightContent(this.firstValue, this.secondValue, this.metricSystem, this.thirdValue, this.count, this.firstCallback, this.secondCallback, composer, androidx.compose.runtime.b_2.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
