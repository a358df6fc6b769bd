package diet.dietai.app;

import diet.dietai.dbilling.BillingSkus;
import diet.dietai.dbilling.ui.paywall.PaywallState;
import diet.dietai.dbilling.ui.paywall.PaywallViewModel;
import diet.dietai.domain.repo.DietRepository;
import network.retry.EventService;
import network.retry.NavigationService;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class PaywallBinding implements diet.dietai.dbilling.ui.paywall.PaywallMarker {
    public final SwitchingProvider appComponent;

    public PaywallBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new PaywallViewModel for the given PaywallState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final PaywallViewModel create(PaywallState state) {
        AppComponentImpl component = this.appComponent.getAppComponent();
        return new PaywallViewModel(
                (BillingSkus) component.getBillingSkusProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                state
        );
    }
}
