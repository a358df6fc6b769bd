/*
 * Assisted factory for LogFoodViewModel. Each create resolves eleven dependencies from the
 * application component and passes the caller's LogFoodState as the eleventh of twelve constructor
 * arguments.
 */
package diet.dietai.app;

import diet.dietai.domain.repo.DietRepository;
import diet.dietai.logfood.logscreen.LogFoodState;
import diet.dietai.logfood.logscreen.LogFoodViewModel;
import diet.dietai.work.FoodWorkScheduler;
import input.BaseInputProvider;
import network.retry.EventService;
import network.retry.FoodDataSearchRepository;
import network.retry.ImageHandlerService;
import network.retry.LoggedMealRepository;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;
import network.retry.RetryableCallable;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class LogScreenBinding implements diet.dietai.logfood.logscreen.LogFoodNavigable {
    /**
     * Set once; create reaches the application component through it on every call.
     */
    public final SwitchingProvider appComponent;

    public LogScreenBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new LogFoodViewModel for the given LogFoodState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final LogFoodViewModel create(LogFoodState state) {
        // Looked up again on each create, not cached here.
        AppComponentImpl component = this.appComponent.getAppComponent();
        // Argument order must match LogFoodViewModel's parameters, since the casts are checked
        // only at run time. The last argument, a FoodDataSearchRepository, is read from
        // getFoodDataLoaderProvider (id 53). Every other wrapper used here is one that other
        // bindings share, so the model receives the same cached objects they do.
        return new LogFoodViewModel(
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (RetryableCallable) component.getRetryableCallableProvider().get(),
                (ImageHandlerService) component.getImageHandlerServiceProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (FoodWorkScheduler) component.getFoodWorkSchedulerProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                state,
                (FoodDataSearchRepository) component.getFoodDataLoaderProvider().get()
        );
    }
}
