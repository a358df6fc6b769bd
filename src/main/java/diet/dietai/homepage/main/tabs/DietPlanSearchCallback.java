/*
 * Carries a DietPlanViewModel plus the query and selected-food states into a one-argument text
 * callback. Each invoke casts its argument to String and passes all four values to
 * DietScreen.replaceWeek when kind is 0. For every other kind it calls DietScreen.search instead
 * and returns whatever that call returns.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import diet.dietai.core.ui.dietplan.DietPlanViewModel;

// The kind selects which diet screen handler receives the entered text.
public final class DietPlanSearchCallback implements Function1 {
    public final int kind;
    public final DietPlanViewModel plan;
    public final MutableState query;
    public final State selectedFood;

    public DietPlanSearchCallback(DietPlanViewModel dietPlanViewModel, MutableState query, MutableState selectedFood, int kind) {
        this.kind = kind;
        this.plan = dietPlanViewModel;
        this.query = query;
        this.selectedFood = selectedFood;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is special, so kinds 1 and 7 both reach search.
        switch (this.kind) {
            case 0:
                {
                    State selected = this.selectedFood;
                    // A non-String argument throws ClassCastException here, before any DietScreen
                    // method runs.
                    String it = (String) obj;
                    return DietScreen.replaceWeek(this.plan, this.query, selected, it);
                }
            default:
                {
                    State selected = this.selectedFood;
                    String it = (String) obj;
                    return DietScreen.search(this.plan, this.query, selected, it);
                }
        }
    }
}
