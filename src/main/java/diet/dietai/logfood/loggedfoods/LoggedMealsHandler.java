/*
 * Binds a NavigationService, a MutableState and a LoggedMealListScreenModel to one of two
 * LoggedMealListScreen helpers that take a String. Variant 0 calls openExerciseLog and variant 1
 * calls onMealSearchSubmit. Both helpers receive navigation, state and screen model in that order,
 * whichever constructor built the handler.
 */
package diet.dietai.logfood.loggedfoods;

import androidx.compose.runtime.MutableState;

// The constructor's parameter order selects which screen action runs.
public final class LoggedMealsHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final network.retry.NavigationService navigation;
    public final MutableState state;
    public final LoggedMealListScreenModel screenModel;

    /**
     * Passing navigation before state gives variant 0. Swapping the two arguments at a call site
     * still compiles, but picks the other helper.
     */
    public LoggedMealsHandler(network.retry.NavigationService navigation, MutableState state, LoggedMealListScreenModel loggedMealListScreenModel) {
        this.variant = 0;
        this.navigation = navigation;
        this.state = state;
        this.screenModel = loggedMealListScreenModel;
    }

    public LoggedMealsHandler(MutableState state, network.retry.NavigationService navigation, LoggedMealListScreenModel loggedMealListScreenModel) {
        this.variant = 1;
        this.state = state;
        this.navigation = navigation;
        this.screenModel = loggedMealListScreenModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                String id = (String) argument;
                return LoggedMealListScreen.openExerciseLog(this.navigation, this.state, this.screenModel, id);
            default:
                String id2 = (String) argument;
                return LoggedMealListScreen.onMealSearchSubmit(this.navigation, this.state, this.screenModel, id2);
        }
    }
}
