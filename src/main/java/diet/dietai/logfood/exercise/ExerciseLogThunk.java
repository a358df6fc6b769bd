/*
 * Gives ExerciseLogScreen helpers a no-argument form bound to one ExerciseLogViewModel. Variant 0
 * calls dismissNewExercise, 1 calls showNewExercise, and any other value, such as 2, calls
 * onSaveLogs. The helper's result is returned as is.
 */
package diet.dietai.logfood.exercise;

import kotlin.Unit;

// Runs one of the exercise log screen's view-model actions, chosen by variant.
public final class ExerciseLogThunk implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ExerciseLogViewModel viewModel;

    public ExerciseLogThunk(ExerciseLogViewModel exerciseLogViewModel, int variant) {
        this.variant = variant;
        this.viewModel = exerciseLogViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ExerciseLogScreen.dismissNewExercise(this.viewModel);
            case 1:
                return ExerciseLogScreen.showNewExercise(this.viewModel);
            default:
                return ExerciseLogScreen.onSaveLogs(this.viewModel);
        }
    }
}
