/*
 * Replays a StepContentKtKt.StepInputScreen call when Compose invokes it with a Composer. The call
 * receives a speech controller, the chosen StepLogChoice, two flags, two actions and four
 * single-argument callbacks.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.StepLogChoice;

public final class StepLogContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * The same controller instance is handed to StepInputScreen on every replay; this class never
     * starts or stops it.
     */
    public final app.state.SpeechController controller;

    public final StepLogChoice choice;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final kotlin.jvm.functions.Function0 firstAction;

    public final kotlin.jvm.functions.Function0 secondAction;

    public final kotlin.jvm.functions.Function1 firstCallback;

    public final kotlin.jvm.functions.Function1 secondCallback;

    public final kotlin.jvm.functions.Function1 thirdCallback;

    public final kotlin.jvm.functions.Function1 fourthCallback;

    /**
     * Stores the ten values that StepInputScreen receives, in the same order as its parameters
     * before the composer.
     */
    public StepLogContentLambda(app.state.SpeechController controller, StepLogChoice stepLogChoice, boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function1 thirdCallback, kotlin.jvm.functions.Function1 fourthCallback, int unused) {
        this.controller = controller;
        this.choice = stepLogChoice;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flag value is b_2.C(9), a constant that ignores the caller. 9 has bits 0 and 3 set,
        // unlike the b_2.C(1) used by the other fixed-flag lambdas beside it.
        StepContentKtKt.StepInputScreen(this.controller, this.choice, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, androidx.compose.runtime.b_2.C(9));
        return kotlin.Unit.INSTANCE;
    }
}
