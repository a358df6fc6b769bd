/*
 * Repeats a DayColumn call as a Function2. The constructor captures the day range, locale, text
 * style, colours, spacing, bold flag, weekly plan, meal map and callbacks, and invoke passes them
 * with the caller's Composer. The Integer argument is unboxed and ignored, so each call is driven
 * only by captured state.
 */
package diet.dietai.core.ui.dietplan;

import androidx.compose.ui.text.TextStyle;

import diet.dietai.domain.model.UserWeeklyPlanDataModel;

import java.time.DayOfWeek;
import java.util.Locale;
import java.util.Map;

public final class WeeklyPlanWrapper implements kotlin.jvm.functions.Function2 {
    public final TextStyle textStyle;
    /**
     * color and backgroundColor are raw long values and spacing is a raw float; all three are
     * forwarded without conversion.
     */
    public final long color;
    public final float spacing;
    public final boolean bold;
    public final DayOfWeek endDay;
    public final UserWeeklyPlanDataModel weeklyPlan;
    public final long backgroundColor;
    public final kotlin.jvm.functions.Function1 onDayClick;
    public final kotlin.jvm.functions.Function2 onMealClick;
    public final Map meals;
    public final kotlin.jvm.functions.Function1 onWeekChanged;
    public final int flags;
    public final DayOfWeek startDay;
    public final Locale locale;

    /**
     * The constructor starts with startDay and locale even though those fields are declared last;
     * invoke forwards values in this constructor order, which DayColumn's parameter list must
     * follow.
     */
    public WeeklyPlanWrapper(DayOfWeek startDay, Locale locale, TextStyle textStyle, long color, float spacing, boolean bold, DayOfWeek endDay, UserWeeklyPlanDataModel weeklyPlan, long backgroundColor, kotlin.jvm.functions.Function1 onDayClick, kotlin.jvm.functions.Function2 onMealClick, Map meals, kotlin.jvm.functions.Function1 onWeekChanged, int flags) {
        this.startDay = startDay;
        this.locale = locale;
        this.textStyle = textStyle;
        this.color = color;
        this.spacing = spacing;
        this.bold = bold;
        this.endDay = endDay;
        this.weeklyPlan = weeklyPlan;
        this.backgroundColor = backgroundColor;
        this.onDayClick = onDayClick;
        this.onMealClick = onMealClick;
        this.meals = meals;
        this.onWeekChanged = onWeekChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest flags bit before b_2.C, e.g. flags 8 becomes 9.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);
        DietPlanScreenKt.DayColumn(this.startDay, this.locale, this.textStyle, this.color, this.spacing, this.bold, this.endDay, this.weeklyPlan, this.backgroundColor, this.onDayClick, this.onMealClick, this.meals, this.onWeekChanged, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
