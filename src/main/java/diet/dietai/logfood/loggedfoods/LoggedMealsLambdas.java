package diet.dietai.logfood.loggedfoods;

import diet.dietai.feature.steps.content.ComposableContentLambda;

// Shared composable lambda instances for the logged meals screen.
public abstract class LoggedMealsLambdas {
    /**
     * Built once when the class loads, so every use shares these instances.
     */
    public static final m0.b_2 lambda1 = new m0.b_2(1605595464, new ComposableContentLambda(17), false);

    public static final m0.b_2 lambda2 = new m0.b_2(-611871181, new ComposableContentLambda(18), false);
}
