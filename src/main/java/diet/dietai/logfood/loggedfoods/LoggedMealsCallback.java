/*
 * Routes one value to a LoggedMealListScreen helper bound to a single LoggedMealListScreenModel.
 * The variant, fixed at construction, picks the helper: 0 onMealFavoriteToggle, 1 setMealListFlag,
 * 2 onExerciseDelete, 3 onMealRetry, and any other value onMealDelete. The helper's result is
 * returned unchanged.
 */
package diet.dietai.logfood.loggedfoods;

// Forwards a single argument to one of the logged meals screen model's actions, chosen by variant.
public final class LoggedMealsCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final LoggedMealListScreenModel screenModel;

    public LoggedMealsCallback(LoggedMealListScreenModel loggedMealListScreenModel, int variant) {
        this.variant = variant;
        this.screenModel = loggedMealListScreenModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                String id = (String) argument;
                return LoggedMealListScreen.onMealFavoriteToggle(this.screenModel, id);
            case 1:
                // Only this variant takes a Boolean. A null argument throws NullPointerException
                // on unboxing, and a String throws ClassCastException.
                boolean newState = ((Boolean) argument).booleanValue();
                return LoggedMealListScreen.setMealListFlag(this.screenModel, newState);
            case 2:
                String id2 = (String) argument;
                return LoggedMealListScreen.onExerciseDelete(this.screenModel, id2);
            case 3:
                String id3 = (String) argument;
                return LoggedMealListScreen.onMealRetry(this.screenModel, id3);
            default:
                String id4 = (String) argument;
                return LoggedMealListScreen.onMealDelete(this.screenModel, id4);
        }
    }
}
