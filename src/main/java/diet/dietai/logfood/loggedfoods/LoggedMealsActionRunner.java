package diet.dietai.logfood.loggedfoods;

import h9.w_2;

// Passes the random id of the captured meal or exercise item to the callback.
public final class LoggedMealsActionRunner implements t9.a_2 {
    public final int variant;
    public final t9.k_2 callback;
    public final LoggedMealItem2 item;

    public LoggedMealsActionRunner(t9.k_2 callback, LoggedMealItem2 loggedMealItem2, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = loggedMealItem2;
    }

    @Override
    public final Object invoke() {
        // Each variant fixes the expected item subclass. Variants 3 to 5 require a
        // LoggedExerciseItem. All others, including default, require a LoggedMealItem. A
        // mismatched item throws ClassCastException when invoked, not when constructed.
        switch (this.variant) {
            case 0:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            case 1:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            case 2:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            case 3:
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return w_2.a;
            case 4:
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return w_2.a;
            case 5:
                this.callback.invoke(((LoggedExerciseItem) this.item).loggedExercise.getLoggedExercise().getRandomId());
                return w_2.a;
            case 6:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            case 7:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            case 8:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
            default:
                this.callback.invoke(((LoggedMealItem) this.item).loggedMeal.getRandomId());
                return w_2.a;
        }
    }
}
