/*
 * Composable callback that calls CommonComposables.MealItem again with a captured meal, its
 * expanded, editable and highlighted flags, and toggle and delete callbacks.
 */
package diet.dietai.core.ui.common;

import diet.dietai.domain.model.Meal;

public final class MealCardLambda implements kotlin.jvm.functions.Function2 {

    public final Meal meal;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final boolean editable;
    public final boolean highlighted;
    public final int changed;

    public MealCardLambda(Meal meal, boolean expanded, kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function0 onDelete, boolean editable, boolean highlighted, int changed) {
        this.meal = meal;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onDelete = onDelete;
        this.editable = editable;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // The mask is the stored changed with bit 0 forced on before C. A stored 8 gives 9, and an
        // odd value stays the same.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

        // onToggle and onDelete are passed on and not called here. Argument order follows field
        // order, with the composer and mask last.
        CommonComposables.MealItem(this.meal, this.expanded, this.onToggle, this.onDelete, this.editable, this.highlighted, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}
