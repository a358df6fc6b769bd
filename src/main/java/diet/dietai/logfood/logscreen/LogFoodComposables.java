package diet.dietai.logfood.logscreen;

import diet.dietai.feature.steps.content.ComposableContentLambda;
import diet.dietai.feature.steps.main.StepsLambdaDispatcher;

import shapes.Shape;

/**
 * Holds four Shape instances built once, when the class is first initialized, and then shared by
 * every reader. Each Shape gets its own int key and false as its third argument.
 */
public abstract class LogFoodComposables {
   public static final Shape mainLambda;
   public static final Shape firstContentLambda;
   public static final Shape secondContentLambda;
   public static final Shape thirdContentLambda;

   static {
      // Each lambda is created right before the Shape that wraps it. Nothing else holds a
      // reference to these lambdas.
      StepsLambdaDispatcher mainContent = new StepsLambdaDispatcher(3);
      mainLambda = new Shape(1965941787, mainContent, false);
      ComposableContentLambda firstContent = new ComposableContentLambda(19);
      firstContentLambda = new Shape(-1220293476, firstContent, false);
      ComposableContentLambda secondContent = new ComposableContentLambda(20);
      secondContentLambda = new Shape(-1611861310, secondContent, false);
      ComposableContentLambda thirdContent = new ComposableContentLambda(21);
      thirdContentLambda = new Shape(-1764776213, thirdContent, false);
   }
}
