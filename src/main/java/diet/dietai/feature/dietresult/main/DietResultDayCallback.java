/*
 * Sends a single day or week selection, together with the view model, to a static handler on
 * DietResultMainScreen or DietScreen. The kind given at construction picks the handler.
 */
package diet.dietai.feature.dietresult.main;

import diet.dietai.core.ui.dietplan.DietPlanViewModel;
import diet.dietai.homepage.main.tabs.DietScreen;

import java.time.DayOfWeek;

import kotlin.jvm.functions.Function1;

public final class DietResultDayCallback implements Function1 {
    public final int kind;
    public final DietPlanViewModel viewModel;
    public DietResultDayCallback(DietPlanViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0) {
        // Kinds 0 and 2 expect a DayOfWeek, and kinds 1 and 3 expect a Boolean. Any kind above 3
        // behaves like 3. A null Boolean throws when it is unboxed.
        switch (kind) {
            case 0: {
                return DietResultMainScreen.selectDay(viewModel, (DayOfWeek) p0);
            }
            case 1: {
                return DietResultMainScreen.selectWeek(viewModel, (boolean) p0);
            }
            case 2: {
                return DietScreen.selectDay(viewModel, (DayOfWeek) p0);
            }
            case 3:
            default: {
                return DietScreen.selectWeek(viewModel, (boolean) p0);
            }
        }
    }
}
