/*
 * When invoked, this action bundles its activity, enabled flag, diet plan, meal map and four
 * callbacks into a new PaywallScreenParamsHolder and hands it to D_2.A. Every field is final and
 * set once in the constructor, so each invocation works from the same captured values.
 */
package diet.dietai.core.ui.dietplan;

import android.app.Activity;

import diet.dietai.domain.model.UserDietPlan;

import java.util.Map;

import kotlinx.coroutines.D_2;
import kotlinx.coroutines.N_2;

public final class DietPlanLoadAction implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final boolean enabled;
    public final UserDietPlan dietPlan;
    public final Map mealMap;
    public final kotlin.jvm.functions.Function1 onSuccess;
    public final kotlin.jvm.functions.Function2 onError;
    public final kotlin.jvm.functions.Function4 onMealLog;
    public final kotlin.jvm.functions.Function2 onReplace;

    /**
     * Keeps the given references unchanged; mealMap is the caller's own Map, not a copy.
     */
    public DietPlanLoadAction(Activity activity, boolean enabled, UserDietPlan dietPlan, Map mealMap, kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function2 onError, kotlin.jvm.functions.Function4 onMealLog, kotlin.jvm.functions.Function2 onReplace) {
        this.activity = activity;
        this.enabled = enabled;
        this.dietPlan = dietPlan;
        this.mealMap = mealMap;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onMealLog = onMealLog;
        this.onReplace = onReplace;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = N_2.a;
        // Arguments reach the holder in field order followed by null, and the holder's constructor
        // must accept exactly this sequence.
        D_2.A(D_2.b(K9.d_2.c), null, null, new PaywallScreenParamsHolder(this.activity, this.enabled, this.dietPlan, this.mealMap, this.onSuccess, this.onError, this.onMealLog, this.onReplace, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
