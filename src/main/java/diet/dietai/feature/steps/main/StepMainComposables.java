package diet.dietai.feature.steps.main;

import composables.ScreenContentLambda;
import diet.dietai.feature.steps.content.StepContentKt;

/**
 * Builds four static Compose lambda instances once, when the class initialises. It hands three of
 * them to the StepContentKt singleton as its logged and log button contents and its step content
 * lambda. The fourth is not passed on here.
 */
public abstract class StepMainComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFourth;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaThird;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(28);
        // The integer is the group key Compose uses to identify this lambda's slot, and it must
        // stay stable and distinct from the other keys.
        lambdaFirst = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1569187167, false, screenContentLambda);
        ScreenContentLambda screenContentLambda2 = new ScreenContentLambda(29);
        lambdaSecond = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2003150848, false, screenContentLambda2);
        StepsLambdaDispatcher stepsLambdaDispatcher = new StepsLambdaDispatcher(0);
        // The third and fourth instances wrap dispatchers built with indices 0 and 1.
        lambdaThird = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1423889086, false, stepsLambdaDispatcher);
        StepsLambdaDispatcher stepsLambdaDispatcher2 = new StepsLambdaDispatcher(1);
        lambdaFourth = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1827061105, false, stepsLambdaDispatcher2);
        // The step content's singleton fields (StepContentKt's log-section button contents and its
        // step content lambda) are these instances.
        StepContentKt.INSTANCE.setLoggedButtonContent(lambdaFirst);
        // The setters read the static fields, so they must stay after all four assignments. Moving
        // them earlier in this block would hand over null.
        StepContentKt.INSTANCE.setLogButtonContent(lambdaSecond);
        StepContentKt.INSTANCE.setStepContentLambda(lambdaThird);
    }
}
