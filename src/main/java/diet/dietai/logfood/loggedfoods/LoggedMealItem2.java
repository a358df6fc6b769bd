/*
 * Gives each logged row, whether exercise or meal, a single date by reading the record wrapped by
 * whichever subclass the row is.
 */
package diet.dietai.logfood.loggedfoods;

import kotlin.NoWhenBranchMatchedException;

public abstract class LoggedMealItem2 {
    public final long getDate2() {
        if (this instanceof LoggedExerciseItem) {
            return ((LoggedExerciseItem) this).getUserLoggedExercise().getLoggedExercise().getDate();
        }
        if (this instanceof LoggedMealItem) {
            return ((LoggedMealItem) this).getUserLoggedMeal().getData().getDate();
        }
        // Any subclass other than the two checked ends here. A new row type therefore needs its
        // own branch above.
        throw new NoWhenBranchMatchedException();
    }

    /** The row's date (epoch ms), as the list reads it. */
    public final long getTime() {
        return getDate2();
    }
}
