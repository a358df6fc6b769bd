/*
 * Composable callback that serves two renderers from one class: kind 0 calls
 * CommonComposables.DietPlanMealsList and kind 1 calls HomeTabs.ProfileHeaderCard. The fields
 * typed Object or kotlin.Function hold whatever each constructor received, and invoke casts them
 * back per branch, so the field names fit only the kind 0 meaning. Both branches share the
 * profile, the two booleans, onClick and the change mask.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.domain.model.DietPlan;
import diet.dietai.domain.model.ProfileDataModel;
import diet.dietai.homepage.main.tabs.HomeTabs;

import java.util.ArrayList;
import java.util.Map;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set to 0 by the constructor taking DietPlan and MealTypeEnum, and to 1 by the one taking a
     * Map and three extra Function0 values.
     */
    public final int kind;

    public final ProfileDataModel profile;
    /**
     * Holds a DietPlan for kind 0 and a Map for kind 1.
     */
    public final Object dietPlan;
    /**
     * For kind 1, mealType, meals and onSelect each hold a Function0 callback, whatever their
     * names suggest.
     */
    public final Object mealType;
    public final boolean expanded;
    public final Object meals;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.Function onSelect;
    public final int changed;

    public SectionLambda(ProfileDataModel profile, DietPlan dietPlan, MealTypeEnum mealType, boolean expanded, ArrayList meals, boolean loading, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSelect, int changed) {
        this.kind = 0;
        this.profile = profile;
        this.dietPlan = dietPlan;
        this.mealType = mealType;
        this.expanded = expanded;
        this.meals = meals;
        this.loading = loading;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * The Map is stored in dietPlan, and the three trailing Function0 values go into mealType,
     * meals and onSelect in that order. invoke reads them back in the same order.
     */
    public SectionLambda(ProfileDataModel profile, Map dietPlan, boolean expanded, boolean loading, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 mealType, kotlin.jvm.functions.Function0 meals, kotlin.jvm.functions.Function0 onSelect, int changed) {
        this.kind = 1;
        this.profile = profile;
        this.dietPlan = dietPlan;
        this.expanded = expanded;
        this.loading = loading;
        this.onClick = onClick;
        this.mealType = mealType;
        this.meals = meals;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        switch (this.kind) {
            case 0: {
                // Each cast matches what the kind 0 constructor stored. Because kind is final and
                // set per constructor, these casts only run on objects built that way.
                DietPlan dietPlan = (DietPlan) this.dietPlan;
                MealTypeEnum mealType = (MealTypeEnum) this.mealType;
                ArrayList meals = (ArrayList) this.meals;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.onSelect;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                // The stored mask with bit 0 set goes through C; for example, 2 becomes 3.
                int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

                CommonComposables.DietPlanMealsList(this.profile, dietPlan, mealType, this.expanded, meals, this.loading, this.onClick, onSelect, composer, changed);
                break;
            }
            default: {
                Map map = (Map) this.dietPlan;
                // first, second and third follow storage order: mealType, then meals, then
                // onSelect. This is the order of the constructor's last three Function0
                // parameters.
                kotlin.jvm.functions.Function0 firstCallback = (kotlin.jvm.functions.Function0) this.mealType;
                kotlin.jvm.functions.Function0 secondCallback = (kotlin.jvm.functions.Function0) this.meals;
                kotlin.jvm.functions.Function0 thirdCallback = (kotlin.jvm.functions.Function0) this.onSelect;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

                // ProfileHeaderCard receives the profile, the map, expanded, loading and onClick,
                // then the three callbacks in constructor order, then the composer and mask.
                HomeTabs.ProfileHeaderCard(this.profile, map, this.expanded, this.loading, this.onClick, firstCallback, secondCallback, thirdCallback, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
