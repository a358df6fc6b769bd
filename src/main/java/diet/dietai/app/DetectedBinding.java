package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class DetectedBinding implements diet.dietai.logfood.detected.DetectedDependencies {
    public final ActivityComponentImpl appComponent;

    public DetectedBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
