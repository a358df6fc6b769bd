package diet.dietai.dbilling.ui.introductory;

import diet.dietai.core.ui.common.CommonScreenContent;

public abstract class IntroductoryLambdas {
    /**
     * Created once at class load and shared by every reader of this field.
     */
    public static final m0.b_2 composableLambda =
            new m0.b_2(-290106849, new CommonScreenContent(19), false);
}
