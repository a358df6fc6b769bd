/*
 * Captures every input of the diet result screen and replays them into
 * DietResultKt.DietResultScreen whenever it is invoked with a Composer. The inputs are a scroll
 * state, the profile, the weekly plan, the nutrient map, the selection values and the callbacks.
 * The object holds no logic of its own. It keeps the nineteen screen arguments and the flags
 * together, so each call draws the screen from the same inputs. All fields are final, so changing
 * any input needs a new instance.
 */
package diet.dietai.feature.dietresult.main;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import diet.dietai.domain.model.ProfileDataModel;
import diet.dietai.domain.model.UserWeeklyPlanDataModel;

import composables.ComposeLambdaHost;

import java.time.DayOfWeek;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

public final class DietResultMainContent implements Function2 {
    /**
     * Despite its name this is a ScrollState, and it is passed as the screen's first argument.
     */
    public final ScrollState goalsModel;
    public final ProfileDataModel profile;
    public final UserWeeklyPlanDataModel weeklyPlan;
    public final Map nutrientMap;
    public final Function1 onResultDismiss;
    public final boolean weekChanged;
    public final DayOfWeek weekSelected;
    public final Function1 selectedDay;
    public final Function1 onDayChanged;
    public final Function2 onMealDaySelected;
    public final Function4 onMealLogged;
    public final Function1 onNutrientChanged;
    public final Function1 onNutrientSelected;
    public final Function2 onMealChanged;
    public final Function1 onDateSelected;
    public final Function2 onMealPicked;
    public final Function1 onReturnHome;
    public final ComposeLambdaHost lambdaHost;
    public final Function1 onNutrientDetailOpened;
    /**
     * This is not a screen input itself. invoke sets its lowest bit and passes it through C as the
     * last argument, so 4 becomes 5.
     */
    public final int flags;

    /**
     * Eight of the parameters are Function1 and three are Function2, so swapping two of the same
     * type still compiles. Keep this order identical to the DietResultScreen call in invoke.
     */
    public DietResultMainContent(ScrollState goalsModel, ProfileDataModel profile,
                                 UserWeeklyPlanDataModel weeklyPlan, Map nutrientMap,
                                 Function1 onResultDismiss, boolean weekChanged,
                                 DayOfWeek weekSelected, Function1 selectedDay,
                                 Function1 onDayChanged, Function2 onMealDaySelected,
                                 Function4 onMealLogged,
                                 Function1 onNutrientChanged,
                                 Function1 onNutrientSelected,
                                 Function2 onMealChanged,
                                 Function1 onDateSelected,
                                 Function2 onMealPicked,
                                 Function1 onReturnHome, ComposeLambdaHost lambdaHost,
                                 Function1 onNutrientDetailOpened,
                                 int flags) {
        this.goalsModel = goalsModel;
        this.profile = profile;
        this.weeklyPlan = weeklyPlan;
        this.nutrientMap = nutrientMap;
        this.onResultDismiss = onResultDismiss;
        this.weekChanged = weekChanged;
        this.weekSelected = weekSelected;
        this.selectedDay = selectedDay;
        this.onDayChanged = onDayChanged;
        this.onMealDaySelected = onMealDaySelected;
        this.onMealLogged = onMealLogged;
        this.onNutrientChanged = onNutrientChanged;
        this.onNutrientSelected = onNutrientSelected;
        this.onMealChanged = onMealChanged;
        this.onDateSelected = onDateSelected;
        this.onMealPicked = onMealPicked;
        this.onReturnHome = onReturnHome;
        this.lambdaHost = lambdaHost;
        this.onNutrientDetailOpened = onNutrientDetailOpened;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Arguments go out in field-declaration order. The Composer, taken from the first invoke
        // argument, comes right after onNutrientDetailOpened. The second invoke argument is
        // ignored.
        DietResultKt.DietResultScreen(goalsModel,
                profile,
                weeklyPlan,
                nutrientMap,
                onResultDismiss,
                weekChanged,
                weekSelected,
                selectedDay,
                onDayChanged,
                onMealDaySelected,
                onMealLogged,
                onNutrientChanged,
                onNutrientSelected,
                onMealChanged,
                onDateSelected,
                onMealPicked,
                onReturnHome,
                lambdaHost,
                onNutrientDetailOpened,
                (Composer) p0,
                androidx.compose.runtime.b_2.C(flags | 1));
        return Unit.INSTANCE;
    }
}
