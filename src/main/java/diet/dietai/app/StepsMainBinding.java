package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class StepsMainBinding implements diet.dietai.feature.steps.main.StepsMainDependencies {
    public final ActivityComponentImpl appComponent;

    public StepsMainBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
