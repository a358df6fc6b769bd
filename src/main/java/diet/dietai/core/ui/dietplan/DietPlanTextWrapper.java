/*
 * Calls a one-label header composable: variant 0 calls MealHeader and any other variant calls
 * WeekHeader, each with the stored label and the caller's Composer.
 */
package diet.dietai.core.ui.dietplan;

public final class DietPlanTextWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String label;
    public final int flags;

    public DietPlanTextWrapper(String label, int flags, int variant) {
        this.variant = variant;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed;
        // A variant such as 1 or -1 takes the default branch, so only exactly 0 selects
        // MealHeader.
        switch (this.variant) {
            case 0:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                DietPlanScreenKt.MealHeader(this.label, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                DietPlanScreenKt.WeekHeader(this.label, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
