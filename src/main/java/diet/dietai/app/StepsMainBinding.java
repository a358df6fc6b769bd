/*
 * Assisted factory for StepsScreenModel, the widest of these bindings. Each create resolves
 * fifteen dependencies from the application component and one sign-in from the activity component,
 * and passes the caller's StepsUIState as the seventh of seventeen constructor arguments.
 */
package diet.dietai.app;

import diet.dietai.app.di.ElapsedTimeClock;
import diet.dietai.app.di.NotificationHelper;
import diet.dietai.app.di.ReviewPromptManager;
import diet.dietai.app.di.ScopeFactory;
import diet.dietai.app.healthconnect.HealthConnectSyncer;
import diet.dietai.auth.AuthSessionManager;
import diet.dietai.domain.repo.DietRepository;
import diet.dietai.feature.steps.main.StepsScreenModel;
import diet.dietai.feature.steps.main.StepsUIState;
import diet.dietai.work.FoodWorkScheduler;
import input.BaseInputProvider;
import network.retry.EventService;
import network.retry.ImageHandlerService;
import network.retry.LoggedMealRepository;
import network.retry.ProfileModelRepository;
import network.retry.RetryableCallable;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class StepsMainBinding implements diet.dietai.feature.steps.main.StepMainContract {
    /**
     * Set once; create reads both the application and the activity component through it.
     */
    public final SwitchingProvider appComponent;

    public StepsMainBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new StepsScreenModel for the given StepsUIState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final StepsScreenModel create(StepsUIState state) {
        // Looked up again on each create, not cached here.
        AppComponentImpl component = this.appComponent.getAppComponent();
        // Argument order must match StepsScreenModel's parameters, since the casts are checked
        // only at run time. The second argument is the only one not drawn from an application
        // wrapper: buildAuthComponent is called on the activity component on every create.
        // HealthConnectSyncer comes from providerW (id 46), ElapsedTimeClock from providerl0 (id
        // 61) and ScopeFactory from providerc (id 0), all SingleCheck, so they are shared with
        // other readers.
        return new StepsScreenModel(
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                this.appComponent.getActivityComponent().buildAuthComponent(),
                (AuthSessionManager) component.getAuthSessionManagerProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (ImageHandlerService) component.getImageHandlerServiceProvider().get(),
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                state,
                (RetryableCallable) component.getRetryableCallableProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                (FoodWorkScheduler) component.getFoodWorkSchedulerProvider().get(),
                (NotificationHelper) component.getNotificationHelperProvider().get(),
                (ElapsedTimeClock) component.getElapsedTimeClockProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (HealthConnectSyncer) component.getHealthConnectSyncerProvider().get(),
                (ScopeFactory) component.getScopeFactoryProvider().get(),
                (ReviewPromptManager) component.getReviewPromptManagerProvider().get()
        );
    }
}
