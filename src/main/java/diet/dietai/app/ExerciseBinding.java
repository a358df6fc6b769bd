package diet.dietai.app;

import diet.dietai.data.room.repository.CustomExerciseRepository;
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp;
import diet.dietai.logfood.exercise.ExerciseLogScreenState;
import diet.dietai.logfood.exercise.ExerciseLogViewModel;
import input.BaseInputProvider;
import network.retry.NavigationService;
import network.retry.ProfileModelRepository;
import network.retry.RetryableCallable;
import network.retry.UserAuthRepository;

/**
 * Holds the switching provider (and through it both components); nothing is resolved until
 * create runs.
 */
public final class ExerciseBinding implements diet.dietai.logfood.exercise.ExerciseLogEvents {
    public final SwitchingProvider appComponent;

    public ExerciseBinding(SwitchingProvider activityComponent) {
        this.appComponent = activityComponent;
    }

    /**
     * The assisted factory's create: a new ExerciseLogViewModel for the given ExerciseLogScreenState, every other
     * argument from the application component (the sign-in, where taken, from the activity's).
     */
    public final ExerciseLogViewModel create(ExerciseLogScreenState state) {
        AppComponentImpl component = this.appComponent.getAppComponent();
        return new ExerciseLogViewModel(
                (UserAuthRepository) component.getUserAuthRepositoryProvider().get(),
                (ProfileModelRepository) component.getProfileModelRepositoryProvider().get(),
                (NavigationService) component.getNavigationServiceProvider().get(),
                (BaseInputProvider) component.getBaseInputProviderProvider().get(),
                state,
                (RetryableCallable) component.getRetryableCallableProvider().get(),
                (LoggedExerciseRepositoryImp) component.getLoggedExerciseRepositoryProvider().get(),
                (CustomExerciseRepository) component.getCustomExerciseRepositoryProvider().get()
        );
    }
}
