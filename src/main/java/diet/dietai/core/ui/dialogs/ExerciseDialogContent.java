/*
 * Captures every argument of DialogsKt.showExerciseDialog at construction, so that a later invoke
 * with a Composer can call it again with the same values. The Integer second argument is only
 * checked, never used.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.ExerciseLevelEnums;
import diet.dietai.core.common.enums.ExerciseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the exercise dialog with its captured arguments.
 */
public final class ExerciseDialogContent implements Function2 {
    public final float weight;
    public final ExerciseModel exercise;
    public final ExerciseLevelEnums level;
    public final int initialDuration;
    public final int initialCalories;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    /**
     * Flags from the original call; they are reused on every restart rather than recomputed.
     */
    public final int changed;

    public ExerciseDialogContent(float weight, ExerciseModel exercise, ExerciseLevelEnums level, int initialDuration,
            int initialCalories, Function0 onDismiss, Function1 onConfirm, int changed) {
        this.weight = weight;
        this.exercise = exercise;
        this.level = level;
        this.initialDuration = initialDuration;
        this.initialCalories = initialCalories;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A null second argument makes getClass throw NullPointerException before the dialog is
        // called.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The low bit is set on the captured flags before they go through b_2.C. For example,
        // changed 6 becomes 7, and changed 7 stays 7.
        int flags = androidx.compose.runtime.b_2.C(changed | 1);
        DialogsKt.showExerciseDialog(weight, exercise, this.level, initialDuration, initialCalories, onDismiss, onConfirm,
                composer, flags);
        return Unit.INSTANCE;
    }
}
