/*
 * Creates two composable lambdas once, at class load, so every use shares one instance of each.
 */
package diet.dietai.logfood.loggedfoods;

import diet.dietai.feature.steps.content.ComposableContentLambda;

// Shared composable lambda instances for the logged meals screen.
public abstract class LoggedMealsLambdas {
    /**
     * The first argument is the lambda's key, and false turns tracking off.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1605595464, false, new ComposableContentLambda(17));

    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-611871181, false, new ComposableContentLambda(18));
}
