package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class PaywallBinding implements diet.dietai.dbilling.ui.paywall.PaywallDependencies {
    public final ActivityComponentImpl appComponent;

    public PaywallBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
