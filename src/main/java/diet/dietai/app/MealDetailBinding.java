package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class MealDetailBinding implements diet.dietai.logfood.mealdetail.MealDetailDependencies {
    public final ActivityComponentImpl appComponent;

    public MealDetailBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
