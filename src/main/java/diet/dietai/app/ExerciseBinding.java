package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class ExerciseBinding implements diet.dietai.logfood.exercise.ExerciseDependencies {
    public final ActivityComponentImpl appComponent;

    public ExerciseBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
