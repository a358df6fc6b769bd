package diet.dietai.app;

import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl;
import diet.dietai.domain.repo.DietRepository;
import diet.dietai.logfood.mealdetail.MealDetailScreenState;
import diet.dietai.logfood.mealdetail.MealDetailViewModel;
import network.retry.LoggedMealRepository;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class MealDetailBinding implements diet.dietai.logfood.mealdetail.MealDetailContract {
    public final SwitchingProvider appComponent;

    public MealDetailBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new MealDetailViewModel for the given MealDetailScreenState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final MealDetailViewModel create(MealDetailScreenState state) {
        AppComponentImpl component = this.appComponent.getAppComponent();
        return new MealDetailViewModel(
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (UserDietPlanRepositoryImpl) component.getUserDietPlanRepositoryProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                state
        );
    }
}
