/*
 * Keeps an exercise, a long value and the flags given at construction. On invoke, it passes them
 * to CommonComposables.ExerciseDurationContent with the Composer taken from the first argument;
 * the second argument is unused.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExerciseDurationComposableLambda implements Function2 {
    public final UserLoggedExerciseWithInfoModel exercise;
    public final long value;
    public final int changed;

    public ExerciseDurationComposableLambda(UserLoggedExerciseWithInfoModel exercise, long value, int changed) {
        this.exercise = exercise;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 is set first, so a stored 2 becomes 3 before C.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        CommonComposables.ExerciseDurationContent(exercise, value, composer, changed);
        return Unit.INSTANCE;
    }
}
