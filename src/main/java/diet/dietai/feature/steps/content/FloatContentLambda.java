/*
 * Replays StepContentKt.INSTANCE.LogResultSection with a stored flag, float and action whenever
 * Compose invokes it with a Composer.
 */
package diet.dietai.feature.steps.content;

public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final float value;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;

    public FloatContentLambda(boolean flag, float value, kotlin.jvm.functions.Function0 action, int changed) {
        this.flag = flag;
        this.value = value;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed value is set before it goes through b_2.C: changed = 0 gives
        // b_2.C(1), and changed = 4 gives b_2.C(5).
        StepContentKt.INSTANCE.LogResultSection(this.flag, this.value, this.action, composer, androidx.compose.runtime.b_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
