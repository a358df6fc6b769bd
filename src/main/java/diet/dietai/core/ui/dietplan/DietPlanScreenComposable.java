/*
 * Captures every argument of a DietPlanScreen call so the call can be repeated later as a
 * Function2 that takes a Composer and an Integer. On invoke it calls DietPlanScreen again with the
 * same fields, the given composer and two flag words derived from flags and flags2. Only the
 * composer comes from the caller; the Integer is unboxed and ignored, so each call renders from
 * the values captured at construction.
 */
package diet.dietai.core.ui.dietplan;

import androidx.compose.foundation.ScrollState;

import diet.dietai.domain.model.UserWeeklyPlanDataModel;

import java.time.DayOfWeek;
import java.util.Map;

public final class DietPlanScreenComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final ScrollState modifier;
    public final boolean expanded;
    public final DayOfWeek selectedDay;
    public final UserWeeklyPlanDataModel weeklyPlan;
    public final Map mealMap;
    public final kotlin.jvm.functions.Function1 onSelectDay;
    public final kotlin.jvm.functions.Function1 onWeekChanged;
    public final kotlin.jvm.functions.Function2 onMealClick;
    public final kotlin.jvm.functions.Function4 onLogMeal;
    public final kotlin.jvm.functions.Function1 onPrev;
    public final kotlin.jvm.functions.Function1 onNext;
    public final kotlin.jvm.functions.Function2 onEdit;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function2 onErrorAction;
    /**
     * flags and flags2 are the two bit words passed on as changed and changed1; they are stored
     * raw and transformed only in invoke.
     */
    public final int flags;
    public final int flags2;

    public DietPlanScreenComposable(boolean enabled, ScrollState modifier, boolean expanded, DayOfWeek selectedDay, UserWeeklyPlanDataModel weeklyPlan, Map mealMap, kotlin.jvm.functions.Function1 onSelectDay, kotlin.jvm.functions.Function1 onWeekChanged, kotlin.jvm.functions.Function2 onMealClick, kotlin.jvm.functions.Function4 onLogMeal, kotlin.jvm.functions.Function1 onPrev, kotlin.jvm.functions.Function1 onNext, kotlin.jvm.functions.Function2 onEdit, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function2 onErrorAction, int flags, int flags2) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.expanded = expanded;
        this.selectedDay = selectedDay;
        this.weeklyPlan = weeklyPlan;
        this.mealMap = mealMap;
        this.onSelectDay = onSelectDay;
        this.onWeekChanged = onWeekChanged;
        this.onMealClick = onMealClick;
        this.onLogMeal = onLogMeal;
        this.onPrev = onPrev;
        this.onNext = onNext;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onErrorAction = onErrorAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer fails here with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets its lowest bit set before going through b_2.C, e.g. flags 6
        // (binary 110) becomes 7 (111); flags2 goes through b_2.C without that bit.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);
        int changed1 = androidx.compose.runtime.b_2.C(this.flags2);
        DietPlanScreenKt.DietPlanScreen(this.enabled, this.modifier, this.expanded, this.selectedDay, this.weeklyPlan, this.mealMap, this.onSelectDay, this.onWeekChanged, this.onMealClick, this.onLogMeal, this.onPrev, this.onNext, this.onEdit, this.onRefresh, this.onErrorAction, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
