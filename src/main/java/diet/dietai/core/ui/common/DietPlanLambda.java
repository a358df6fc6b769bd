/*
 * Composable callback that calls CommonComposables.DietPlanMealsSection again with the captured
 * profile, diet plan, meal type, meal list, two booleans and three callbacks. It keeps two stored
 * change masks: the first is adjusted before the call and the second is passed on unchanged.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.domain.model.DietPlan;
import diet.dietai.domain.model.ProfileDataModel;

import java.util.List;

public final class DietPlanLambda implements kotlin.jvm.functions.Function2 {

    public final ProfileDataModel profile;
    public final DietPlan dietPlan;
    public final MealTypeEnum mealType;
    public final List meals;
    public final boolean loading;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Goes through C with bit 0 set before the call. changed1 below is forwarded as the last
     * argument untouched.
     */
    public final int changed;
    public final int changed1;

    public DietPlanLambda(ProfileDataModel profile, DietPlan dietPlan, MealTypeEnum mealType, List meals, boolean loading, boolean enabled, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onBack, int changed, int changed1) {
        this.profile = profile;
        this.dietPlan = dietPlan;
        this.mealType = mealType;
        this.meals = meals;
        this.loading = loading;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // this.changed | 1 sets bit 0, so a stored 0x30 becomes 0x31 before C. The local shadows
        // the field, and the field keeps its constructed value.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

        // Arguments follow field order, with the composer and the two masks placed last.
        CommonComposables.DietPlanMealsSection(this.profile, this.dietPlan, this.mealType, this.meals, this.loading, this.enabled, this.onRefresh, this.onSelect, this.onBack, composer, changed, this.changed1);
        return kotlin.Unit.INSTANCE;
    }

}
