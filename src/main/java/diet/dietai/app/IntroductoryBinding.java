package diet.dietai.app;

import app.billing.GpPreferences;
import app.provider.ProfileDataReader;
import diet.dietai.dbilling.BillingSkus;
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferState;
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferViewModel;
import diet.dietai.domain.repo.DietRepository;
import network.retry.EventService;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class IntroductoryBinding implements diet.dietai.dbilling.ui.introductory.ScreenContract {
    public final SwitchingProvider appComponent;

    public IntroductoryBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new IntroductoryOfferViewModel for the given IntroductoryOfferState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final IntroductoryOfferViewModel create(IntroductoryOfferState state) {
        AppComponentImpl component = this.appComponent.getAppComponent();
        return new IntroductoryOfferViewModel(
                (BillingSkus) component.getBillingSkusProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (GpPreferences) component.getGpPreferencesProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                state,
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (ProfileDataReader) component.getProfileDataReaderProvider().get()
        );
    }
}
