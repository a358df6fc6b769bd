/*
 * Replays a StepContentKtKt.HeightStep call with a stored gender, float value, metric system, two
 * callbacks and an int when Compose invokes it with a Composer.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.MetricSystem;

public final class GenderContentLambda implements kotlin.jvm.functions.Function2 {
    public final Gender gender;
    public final float value;
    public final MetricSystem metricSystem;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;
    /**
     * Forwarded to HeightStep as an ordinary parameter just before the composer; it is separate
     * from the flag value built below.
     */
    public final int count;

    public GenderContentLambda(Gender gender, float value, MetricSystem metricSystem, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, int count, int unused) {
        this.gender = gender;
        this.value = value;
        this.metricSystem = metricSystem;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flag argument is b_2.C applied to the constant 1 and depends on no field, so every
        // replay passes the same value.
        StepContentKtKt.HeightStep(this.gender, this.value, this.metricSystem, this.firstCallback, this.secondCallback, this.count, composer, androidx.compose.runtime.b_2.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
