/*
 * When invoked, this action packs its activity, enabled flag, day, weekly plan, meal map and
 * callbacks into a new NutrientDetailScreenParamsHolder and passes that holder to D_2.A. All
 * fields are final and set once, so repeated invocations reuse the same captured values.
 */
package diet.dietai.core.ui.dietplan;

import android.app.Activity;

import diet.dietai.domain.model.UserWeeklyPlanDataModel;

import java.time.DayOfWeek;
import java.util.Map;

import kotlinx.coroutines.D_2;
import kotlinx.coroutines.N_2;

public final class DietPlanLaunchAction implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onMealSelected;
    public final DayOfWeek dayOfWeek;
    public final UserWeeklyPlanDataModel weeklyPlan;
    public final kotlin.jvm.functions.Function2 onDayChanged;
    public final Map meals;
    public final kotlin.jvm.functions.Function1 onWeekChanged;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function2 onTap;

    /**
     * Stores every argument as given, with no null checks; meals keeps the caller's Map reference,
     * so later changes to that map are visible when invoke runs.
     */
    public DietPlanLaunchAction(Activity activity, boolean enabled, kotlin.jvm.functions.Function1 onMealSelected, DayOfWeek dayOfWeek, UserWeeklyPlanDataModel weeklyPlan, kotlin.jvm.functions.Function2 onDayChanged, Map meals, kotlin.jvm.functions.Function1 onWeekChanged, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function2 onTap) {
        this.activity = activity;
        this.enabled = enabled;
        this.onMealSelected = onMealSelected;
        this.dayOfWeek = dayOfWeek;
        this.weeklyPlan = weeklyPlan;
        this.onDayChanged = onDayChanged;
        this.meals = meals;
        this.onWeekChanged = onWeekChanged;
        this.onRefresh = onRefresh;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = N_2.a;
        // The holder gets the fields in constructor order followed by null, so adding, removing or
        // reordering a field must match the holder's parameter list.
        D_2.A(D_2.b(K9.d_2.c), null, null, new NutrientDetailScreenParamsHolder(this.activity, this.enabled, this.onMealSelected, this.dayOfWeek, this.weeklyPlan, this.onDayChanged, this.meals, this.onWeekChanged, this.onRefresh, this.onTap, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
