package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class LoggedFoodsBinding implements diet.dietai.logfood.loggedfoods.LoggedFoodsDependencies {
    public final ActivityComponentImpl appComponent;

    public LoggedFoodsBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
