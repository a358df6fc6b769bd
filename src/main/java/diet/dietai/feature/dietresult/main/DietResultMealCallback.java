/*
 * Sends a two-argument event from the diet screens to one of four static handlers picked by kind.
 * The event is either a meal-and-day selection or a pair of boolean flags. Kinds 0 and 1 go to
 * DietResultMainScreen, and kinds 2 and 3 go to DietScreen.
 */
package diet.dietai.feature.dietresult.main;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.core.ui.dietplan.DietPlanViewModel;
import diet.dietai.homepage.main.tabs.DietScreen;

import java.time.DayOfWeek;

import kotlin.jvm.functions.Function2;

public final class DietResultMealCallback implements Function2 {
    public final int kind;
    public final DietPlanViewModel viewModel;
    public DietResultMealCallback(DietPlanViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Kinds 0 and 2 expect (MealTypeEnum, DayOfWeek). Kinds 1 and 3 expect two Booleans, and a
        // null Boolean throws when unboxed. Any kind above 3 ends up in persistTabState.
        switch (kind) {
            case 0: {
                return DietResultMainScreen.selectMealDay(viewModel, (MealTypeEnum) p0, (DayOfWeek) p1);
            }
            case 1: {
                return DietResultMainScreen.persistResultState(viewModel,
                        (boolean) p0,
                        (boolean) p1);
            }
            case 2: {
                return DietScreen.selectMealDay(viewModel, (MealTypeEnum) p0, (DayOfWeek) p1);
            }
            case 3:
            default: {
                return DietScreen.persistTabState(viewModel, (boolean) p0, (boolean) p1);
            }
        }
    }
}
