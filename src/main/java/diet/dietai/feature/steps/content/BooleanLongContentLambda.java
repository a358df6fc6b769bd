/*
 * Replays a call to StepContentKtKt.eventTimeStep with a stored flag, long value and callback when
 * Compose invokes it with a Composer.
 */
package diet.dietai.feature.steps.content;

public final class BooleanLongContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final long time;
    public final kotlin.jvm.functions.Function1 callback;

    public BooleanLongContentLambda(boolean flag, long time, kotlin.jvm.functions.Function1 callback, int unused) {
        this.flag = flag;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike the lambdas that store a changed field, this one always hands the constant 1 to
        // b_2.C, so no caller-supplied flags reach eventTimeStep.
        StepContentKtKt.eventTimeStep(this.flag, this.time, this.callback, composer, androidx.compose.runtime.b_2.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
