/*
 * Exposes two LogFoodScreen handlers bound to one LogFoodViewModel as a single Kotlin Function1,
 * with kind choosing the handler.
 */
package diet.dietai.logfood.logscreen;

import diet.dietai.domain.model.FoodSearchResult;

import kotlin.jvm.functions.Function1;

public final class LogFoodCallback implements Function1 {
   public final int kind;
   public final LogFoodViewModel handler;

   public LogFoodCallback(LogFoodViewModel handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object target) {
      // Kind 0 casts the argument to String, and every other kind casts it to FoodSearchResult, so
      // a mismatched argument throws ClassCastException.
      switch (this.kind) {
         case 0:
            return LogFoodScreen.setPendingText(this.handler, (String)target);
         default:
            return LogFoodScreen.toggleSearchResult(this.handler, (FoodSearchResult)target);
      }
   }
}
