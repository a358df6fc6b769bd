/*
 * Binds one list row and one id-taking callback into a no-argument action. The variant decides
 * which subclass the row is cast to and where the id is read from. The callback's result is
 * discarded and Unit is returned.
 */
package diet.dietai.logfood.loggedfoods;

import kotlin.Unit;

// Passes the random id of the captured meal or exercise item to the callback.
public final class LoggedMealsActionRunner implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final LoggedMealItem2 item;

    public LoggedMealsActionRunner(kotlin.jvm.functions.Function1 callback, LoggedMealItem2 loggedMealItem2, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = loggedMealItem2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // If the row is an exercise item, this cast throws ClassCastException. Variants 0
                // to 2, and 6 or above, must be paired with meal rows.
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            case 3:
                // Exercise ids sit one level deeper than meal ids, inside the record returned by
                // getLoggedExercise. Variants 3 to 5 must be paired with exercise rows.
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
            // Any variant not listed, such as 9 or -1, ends here and treats the row as a meal.
            default:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return Unit.INSTANCE;
        }
    }
}
