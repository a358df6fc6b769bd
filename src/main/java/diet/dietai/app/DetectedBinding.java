/*
 * Assisted factory for LoggedMealViewModel. It keeps the SwitchingProvider it was built with and,
 * on each create, resolves twelve dependencies from the application component, placing the
 * caller's LoggedMealState as the twelfth of thirteen constructor arguments.
 */
package diet.dietai.app;

import diet.dietai.app.di.ReviewPromptManager;
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl;
import diet.dietai.domain.repo.DietRepository;
import diet.dietai.logfood.detected.LoggedMealState;
import diet.dietai.logfood.detected.LoggedMealViewModel;
import diet.dietai.work.FoodWorkScheduler;
import input.BaseInputProvider;
import network.retry.EventService;
import network.retry.LoggedMealRepository;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;
import network.retry.RetryableCallable;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class DetectedBinding implements diet.dietai.logfood.detected.DetectedFoodContract {
    /**
     * Set once in the constructor; create reads the application component through it on every
     * call.
     */
    public final SwitchingProvider appComponent;

    public DetectedBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new LoggedMealViewModel for the given LoggedMealState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final LoggedMealViewModel create(LoggedMealState state) {
        // Looked up again on each create, not kept in a field.
        AppComponentImpl component = this.appComponent.getAppComponent();
        // Argument order must match LoggedMealViewModel's parameters; each cast is checked only at
        // run time, so a swapped getter fails here with ClassCastException. EventService is
        // fetched twice, as the 2nd and 10th arguments; both come from providera0 (id 51,
        // SingleCheck), so they are one object once it is cached.
        return new LoggedMealViewModel(
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (RetryableCallable) component.getRetryableCallableProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (UserDietPlanRepositoryImpl) component.getUserDietPlanRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                (FoodWorkScheduler) component.getFoodWorkSchedulerProvider().get(),
                state,
                (ReviewPromptManager) component.getReviewPromptManagerProvider().get()
        );
    }
}
