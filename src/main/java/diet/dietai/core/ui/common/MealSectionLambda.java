/*
 * Composable callback that renders one logged meal either as a card or as a row, from the same
 * fields: the meal, three flags, eight callbacks and two change masks. The constructor used fixes
 * kind, and invoke switches on kind to call LoggedMealCard or LoggedMealRow. Both targets take the
 * masks and composer first, then the meal, the callbacks and the flags, which is a different order
 * from the fields.
 */
package diet.dietai.core.ui.common;

import diet.dietai.domain.model.UserLoggedMeal;

public final class MealSectionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors: 0 by the one that takes the meal first, and 1 by the one that
     * takes two booleans first.
     */
    public final int kind;
    public final UserLoggedMeal meal;
    public final boolean expanded;
    public final boolean highlighted;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onAdd;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onDuplicate;
    public final kotlin.jvm.functions.Function0 onMore;
    public final int changed;
    public final int changed1;

    /**
     * Card form, kind 0. Java overload resolution picks it when the call site puts the meal as the
     * first argument.
     */
    public MealSectionLambda(UserLoggedMeal meal, boolean expanded, boolean highlighted, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onDuplicate, kotlin.jvm.functions.Function0 onMore, int changed, int changed1) {
        this.kind = 0;
        this.meal = meal;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
        this.onShare = onShare;
        this.onDuplicate = onDuplicate;
        this.onMore = onMore;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Row form, kind 1. Only the parameter order differs from the card constructor, so the
     * argument order at the call site decides between card and row.
     */
    public MealSectionLambda(boolean expanded, boolean highlighted, UserLoggedMeal meal, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onDuplicate, kotlin.jvm.functions.Function0 onMore, int changed, int changed1) {
        this.kind = 1;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.meal = meal;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
        this.onShare = onShare;
        this.onDuplicate = onDuplicate;
        this.onMore = onMore;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                // changed gets bit 0 forced on before C, while changed1 goes through C as stored.
                // For example, changed 16 becomes 17, and changed1 16 stays 16 before C.
                int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                int changed2 = androidx.compose.runtime.b_2.C(this.changed1);

                // The call passes the two masks, the composer, the meal, the eight callbacks in
                // field order, and then expanded, highlighted and enabled.
                CommonComposables.LoggedMealCard(changed, changed2, composer, this.meal, this.onClick, this.onLongClick, this.onEdit, this.onDelete, this.onAdd, this.onShare, this.onDuplicate, this.onMore, this.expanded, this.highlighted, this.enabled);
                break;
            }
            // Reached for kind 1. Any other kind value would also land here, but the constructors
            // only ever set 0 or 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                int changed2 = androidx.compose.runtime.b_2.C(this.changed1);

                // The argument list is identical to the card call, so the two renderers stay
                // interchangeable only while their parameter lists stay in step.
                CommonComposables.LoggedMealRow(changed, changed2, composer, this.meal, this.onClick, this.onLongClick, this.onEdit, this.onDelete, this.onAdd, this.onShare, this.onDuplicate, this.onMore, this.expanded, this.highlighted, this.enabled);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
