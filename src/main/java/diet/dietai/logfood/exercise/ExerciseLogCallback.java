/*
 * Routes one value from the UI to an ExerciseLogScreen helper that is bound to a single
 * ExerciseLogViewModel. The variant, fixed at construction, picks the helper and the type the
 * argument must have: variant 0 takes text, 1 takes an ExerciseItemData, and any other value, such
 * as 2 or -1, takes a LocalDateTime.
 */
package diet.dietai.logfood.exercise;

import java.time.LocalDateTime;

// Forwards a single argument to one of the exercise log screen's view-model actions, chosen by variant.
public final class ExerciseLogCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ExerciseLogViewModel viewModel;

    public ExerciseLogCallback(ExerciseLogViewModel exerciseLogViewModel, int variant) {
        this.variant = variant;
        this.viewModel = exerciseLogViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // If the argument has the wrong type for the chosen variant, the cast throws
                // ClassCastException.
                String text = (String) argument;
                return ExerciseLogScreen.sendNewExerciseFromText(this.viewModel, text);
            case 1:
                ExerciseItemData exercise = (ExerciseItemData) argument;
                return ExerciseLogScreen.onExerciseUpdated(this.viewModel, exercise);
            default:
                LocalDateTime date = (LocalDateTime) argument;
                return ExerciseLogScreen.onDateChanged(this.viewModel, date);
        }
    }
}
