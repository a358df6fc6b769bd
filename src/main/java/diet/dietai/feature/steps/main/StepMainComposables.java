package diet.dietai.feature.steps.main;

import composables.ScreenContentLambda;

public abstract class StepMainComposables {
    public static final m0.b_2 lambdaFirst;
    public static final m0.b_2 lambdaFourth;
    public static final m0.b_2 lambdaSecond;
    public static final m0.b_2 lambdaThird;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(28);
        lambdaFirst = new m0.b_2(-1569187167, screenContentLambda, false);
        ScreenContentLambda screenContentLambda2 = new ScreenContentLambda(29);
        lambdaSecond = new m0.b_2(-2003150848, screenContentLambda2, false);
        // The int passed to each constructor is kept as given and picks that object's behaviour.
        StepsLambdaDispatcher stepsLambdaDispatcher = new StepsLambdaDispatcher(0);
        lambdaThird = new m0.b_2(1423889086, stepsLambdaDispatcher, false);
        StepsLambdaDispatcher stepsLambdaDispatcher2 = new StepsLambdaDispatcher(1);
        lambdaFourth = new m0.b_2(1827061105, stepsLambdaDispatcher2, false);
    }
}
