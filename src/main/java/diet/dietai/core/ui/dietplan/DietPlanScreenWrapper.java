/*
 * Repeats a WeeklyPlanScreen call as a Function2. The constructor captures the day callback,
 * selected day, weekly plan, edit and week callbacks, meal states and content, and invoke passes
 * them back with the caller's Composer. The Integer argument is unboxed and dropped, so every call
 * uses the captured values and flags.
 */
package diet.dietai.core.ui.dietplan;

import diet.dietai.domain.model.UserWeeklyPlanDataModel;

import java.time.DayOfWeek;
import java.util.Map;

public final class DietPlanScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onSelectDay;
    public final DayOfWeek selectedDay;
    public final UserWeeklyPlanDataModel weeklyPlan;
    public final kotlin.jvm.functions.Function2 onMealEdit;
    public final Map mealStates;
    public final kotlin.jvm.functions.Function1 onPrevWeek;
    public final kotlin.jvm.functions.Function1 onNextWeek;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    public DietPlanScreenWrapper(kotlin.jvm.functions.Function1 onSelectDay, DayOfWeek selectedDay, UserWeeklyPlanDataModel weeklyPlan, kotlin.jvm.functions.Function2 onMealEdit, Map mealStates, kotlin.jvm.functions.Function1 onPrevWeek, kotlin.jvm.functions.Function1 onNextWeek, kotlin.jvm.functions.Function0 content, int flags) {
        this.onSelectDay = onSelectDay;
        this.selectedDay = selectedDay;
        this.weeklyPlan = weeklyPlan;
        this.onMealEdit = onMealEdit;
        this.mealStates = mealStates;
        this.onPrevWeek = onPrevWeek;
        this.onNextWeek = onNextWeek;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if the first argument is not a Composer, and
        // NullPointerException if the second is null, before WeeklyPlanScreen is reached.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit of flags is set before b_2.C, so flags 4 goes in as 5.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);
        DietPlanScreenKt.WeeklyPlanScreen(this.onSelectDay, this.selectedDay, this.weeklyPlan, this.onMealEdit, this.mealStates, this.onPrevWeek, this.onNextWeek, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
