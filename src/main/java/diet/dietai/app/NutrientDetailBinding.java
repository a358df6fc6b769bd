package diet.dietai.app;

/**
 * Holds only the activity component; nothing is resolved when it is built.
 */
public final class NutrientDetailBinding implements diet.dietai.logfood.nutrientdetail.NutrientDetailDependencies {
    public final ActivityComponentImpl appComponent;

    public NutrientDetailBinding(ActivityComponentImpl activityComponent) {
        this.appComponent = activityComponent;
    }
}
