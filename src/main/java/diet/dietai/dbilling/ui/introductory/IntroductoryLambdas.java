/*
 * Holds one shared composable lambda instance, created once at class load, that wraps a
 * CommonScreenContent built with the argument 19.
 */
package diet.dietai.dbilling.ui.introductory;

import diet.dietai.core.ui.common.CommonScreenContent;

public abstract class IntroductoryLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-290106849, false, new CommonScreenContent(19));
}
