package diet.dietai.app;

import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl;
import diet.dietai.domain.model.NutrientDetailScreenParams;
import diet.dietai.domain.repo.DietRepository;
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreenModel;
import input.BaseInputProvider;
import network.retry.LoggedMealRepository;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class NutrientDetailBinding implements diet.dietai.logfood.nutrientdetail.NutrientDetailScreenModel.Factory {
    public final SwitchingProvider appComponent;

    public NutrientDetailBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new NutrientDetailScreenModel for the given NutrientDetailScreenParams, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final NutrientDetailScreenModel create(NutrientDetailScreenParams state) {
        AppComponentImpl component = this.appComponent.getAppComponent();
        return new NutrientDetailScreenModel(
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (UserDietPlanRepositoryImpl) component.getUserDietPlanRepositoryProvider().get(),
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                (DietRepository) component.getDietRepositoryProvider().get(),
                state
        );
    }
}
