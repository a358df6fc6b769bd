/*
 * Passes a string from the caller to either replaceWeek or fillWeek on DietResultMainScreen, along
 * with the view model and the two mutable states it captured.
 */
package diet.dietai.feature.dietresult.main;

import androidx.compose.runtime.MutableState;

import diet.dietai.core.ui.dietplan.DietPlanViewModel;

import kotlin.jvm.functions.Function1;

public final class DietResultMainCallback implements Function1 {
    public final DietPlanViewModel viewModel;
    public final MutableState weekState;
    public final MutableState mealState;
    public final int kind;
    public DietResultMainCallback(DietPlanViewModel viewModel, MutableState weekState, MutableState mealState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.weekState = weekState;
        this.mealState = mealState;
    }

    @Override
    public Object invoke(Object p0) {
        // Only kind 0 replaces; every other kind, not just 1, fills. The argument must be a String
        // or null because it is cast, and the two states always go in week-then-meal order.
        switch (kind) {
            case 0:
                return DietResultMainScreen.replaceWeek(viewModel, weekState,
                        mealState, (String) p0);
            default:
                return DietResultMainScreen.fillWeek(viewModel,
                        weekState,
                        mealState,
                        (String) p0);
        }
    }
}
