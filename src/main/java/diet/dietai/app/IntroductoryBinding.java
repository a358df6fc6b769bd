package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class IntroductoryBinding implements diet.dietai.dbilling.ui.introductory.IntroductoryDependencies {
    public final ActivityComponentImpl appComponent;

    public IntroductoryBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
