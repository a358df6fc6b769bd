/*
 * Exposes two LogFoodScreen navigation handlers as a no-argument Function0 bound to a
 * NavigationScreenModel, the screen and its view model.
 */
package diet.dietai.logfood.logscreen;

import app.navigation.NavigationScreenModel;

import kotlin.jvm.functions.Function0;

public final class LogFoodScreenAction implements Function0 {
   public final int kind;
   public final NavigationScreenModel arg;
   public final LogFoodScreen screen;
   public final LogFoodViewModel handler;

   public LogFoodScreenAction(NavigationScreenModel arg, LogFoodScreen screen, LogFoodViewModel handler, int kind) {
      this.kind = kind;
      this.arg = arg;
      this.screen = screen;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      // Kind 0 calls openFoodsList and any other kind calls openFavoriteFoods. Each call gets the
      // three stored references, and its result is returned unchanged.
      switch (this.kind) {
         case 0:
            return LogFoodScreen.openFoodsList(this.arg, this.screen, this.handler);
         default:
            return LogFoodScreen.openFavoriteFoods(this.arg, this.screen, this.handler);
      }
   }
}
