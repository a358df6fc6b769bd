package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class LogScreenBinding implements diet.dietai.logfood.logscreen.LogScreenDependencies {
    public final ActivityComponentImpl appComponent;

    public LogScreenBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
