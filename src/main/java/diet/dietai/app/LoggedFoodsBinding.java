/*
 * Assisted factory for LoggedMealListScreenModel. Each create resolves eleven dependencies from
 * the application component and passes the caller's LoggedMealListScreenState last, as the twelfth
 * argument. Unlike the log and detected-food bindings, it takes no RetryableCallable but adds both
 * exercise repositories.
 */
package diet.dietai.app;

import diet.dietai.data.room.repository.CustomExerciseRepository;
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp;
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl;
import diet.dietai.domain.repo.DietRepository;
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel;
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenState;
import diet.dietai.work.FoodWorkScheduler;
import input.BaseInputProvider;
import network.retry.EventService;
import network.retry.LoggedMealRepository;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class LoggedFoodsBinding implements diet.dietai.logfood.loggedfoods.LoggedMealsEvents {
    /**
     * Set once; create reaches the application component through it on every call.
     */
    public final SwitchingProvider appComponent;

    public LoggedFoodsBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new LoggedMealListScreenModel for the given LoggedMealListScreenState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final LoggedMealListScreenModel create(LoggedMealListScreenState state) {
        // Looked up again on each create, not cached here.
        AppComponentImpl component = this.appComponent.getAppComponent();
        // Argument order must match LoggedMealListScreenModel's parameters, since casts fail only
        // at run time. The exercise repositories come from providerB (id 26) and providerD (id
        // 28), and the diet plan repository from providerG (id 30), all SingleCheck, so they are
        // shared with any other reader.
        return new LoggedMealListScreenModel(
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (UserDietPlanRepositoryImpl) component.getUserDietPlanRepositoryProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (LoggedExerciseRepositoryImp) component.getLoggedExerciseRepositoryProvider().get(),
                (FoodWorkScheduler) component.getFoodWorkSchedulerProvider().get(),
                (CustomExerciseRepository) component.getCustomExerciseRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                (EventService) component.getEventServiceProvider().get(),
                state
        );
    }
}
