package diet.dietai.dbilling.ui.paywall;

import diet.dietai.core.ui.common.CommonScreenContent;

public abstract class PaywallComposableSingletons {
    public static final m0.b_2 composableLambda;

    static {
        // Built once when the class loads, so every reader of this field shares the same instance.
        CommonScreenContent commonScreenContent = new CommonScreenContent(20);
        composableLambda = new m0.b_2(-685570160, commonScreenContent, false);
    }
}
