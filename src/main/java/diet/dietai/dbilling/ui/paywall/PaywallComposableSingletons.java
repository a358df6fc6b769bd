/*
 * Holds one shared composable lambda, built once when the class initializes, that wraps a
 * CommonScreenContent created with argument 20 under a fixed key.
 */
package diet.dietai.dbilling.ui.paywall;

import diet.dietai.core.ui.common.CommonScreenContent;

public abstract class PaywallComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        CommonScreenContent commonScreenContent = new CommonScreenContent(20);
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-685570160, false, commonScreenContent);
    }
}
