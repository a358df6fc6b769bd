/*
 * Replays a text step composable with a stored string and callback. Variant 0 renders
 * StepContentKtKt.ExtraSecondStep, and any other variant renders StepContentKt.ExtraFirstStep.
 */
package diet.dietai.feature.steps.content;

public final class StringContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String text;
    public final kotlin.jvm.functions.Function1 callback;

    public StringContentLambda(String str, kotlin.jvm.functions.Function1 callback, int unused, int variant) {
        this.variant = variant;
        this.text = str;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The composer cast happens before the switch, so both branches share it, and each passes
        // b_2.C(1) as the flag value.
        switch (this.variant) {
            case 0:
                StepContentKtKt.ExtraSecondStep(this.text, this.callback, composer, androidx.compose.runtime.b_2.C(1));
                break;
            default:
                StepContentKt.ExtraFirstStep(this.text, this.callback, composer, androidx.compose.runtime.b_2.C(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
