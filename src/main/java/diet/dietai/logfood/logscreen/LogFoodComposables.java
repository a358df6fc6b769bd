package diet.dietai.logfood.logscreen;

import diet.dietai.feature.steps.content.ComposableContentLambda;
import diet.dietai.feature.steps.main.StepsLambdaDispatcher;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds four ComposableLambda instances built once, when the class is first initialized, and then shared by
 * every reader. Each ComposableLambda gets its own int key and false as its tracked flag.
 */
public abstract class LogFoodComposables {
   public static final ComposableLambda mainLambda;
   public static final ComposableLambda firstContentLambda;
   public static final ComposableLambda secondContentLambda;
   public static final ComposableLambda thirdContentLambda;

   static {
      // Each lambda is created right before the ComposableLambda that wraps it. Nothing else holds a
      // reference to these lambdas.
      StepsLambdaDispatcher mainContent = new StepsLambdaDispatcher(3);
      mainLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1965941787, false, mainContent);
      ComposableContentLambda firstContent = new ComposableContentLambda(19);
      firstContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1220293476, false, firstContent);
      ComposableContentLambda secondContent = new ComposableContentLambda(20);
      secondContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1611861310, false, secondContent);
      ComposableContentLambda thirdContent = new ComposableContentLambda(21);
      thirdContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1764776213, false, thirdContent);
   }
}
