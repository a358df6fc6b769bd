package diet.dietai.logfood.loggedfoods;

import kotlin.NoWhenBranchMatchedException;

public abstract class LoggedMealItem2 {
    /**
     * Only the two known subclasses are handled. Any other subclass throws
     * NoWhenBranchMatchedException.
     */
    public final long getDate2() {
        if (this instanceof LoggedExerciseItem) {
            return ((LoggedExerciseItem) this).loggedExercise.getLoggedExercise().getDate();
        }
        if (this instanceof LoggedMealItem) {
            return ((LoggedMealItem) this).loggedMeal.getData().getDate();
        }
        throw new NoWhenBranchMatchedException();
    }
}
