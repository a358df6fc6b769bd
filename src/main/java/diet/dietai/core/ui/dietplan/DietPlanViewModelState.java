/*
 * Carries no instance state, only the constant $stable fixed at 0.
 */
package diet.dietai.core.ui.dietplan;

public final class DietPlanViewModelState {
    public static final int $stable = 0;
}
