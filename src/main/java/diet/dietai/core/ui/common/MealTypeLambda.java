/*
 * Composable callback that calls CommonComposables.MealWithTypeItem with a captured meal and its
 * meal type, selected, showDetails and compact flags, and select and dismiss callbacks.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.domain.model.Meal;

public final class MealTypeLambda implements kotlin.jvm.functions.Function2 {

    public final Meal meal;
    public final MealTypeEnum mealType;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean showDetails;
    public final boolean compact;
    public final int changed;

    public MealTypeLambda(Meal meal, MealTypeEnum mealType, boolean selected, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onDismiss, boolean showDetails, boolean compact, int changed) {
        this.meal = meal;
        this.mealType = mealType;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.showDetails = showDetails;
        this.compact = compact;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // Bit 0 is forced on in the stored mask before C, so a stored 0 becomes 1. The mask comes
        // only from construction; the Integer passed to invoke plays no part in it.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

        // The arguments keep field order, with the composer and mask last. onSelect and onDismiss
        // are passed through without being called.
        CommonComposables.MealWithTypeItem(this.meal, this.mealType, this.selected, this.onSelect, this.onDismiss, this.showDetails, this.compact, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}
