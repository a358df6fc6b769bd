/*
 * Composable callback that dispatches on kind to one of three renderers: a logged exercise item, a
 * logged meal item or the empty dialog. The item field is typed Object so that it can hold either
 * a Parcelable model or a Function0, and each branch casts it back to the type its renderer needs.
 * The flag and the stored mask go to whichever renderer runs.
 */
package diet.dietai.core.ui.common;

import android.os.Parcelable;

import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel;
import diet.dietai.domain.model.UserLoggedMeal;

public final class LoggedItemDispatchLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 means item is a UserLoggedExerciseWithInfoModel, 1 means a UserLoggedMeal, and any other
     * value means a Function0. If kind and item's real type disagree, the branch's cast throws
     * ClassCastException.
     */
    public final int kind;

    public final Object item;
    public final boolean flag;
    public final int changed;

    /**
     * The caller chooses kind 0 or 1 and must pass a Parcelable of the matching model type. This
     * constructor does not check it.
     */
    public LoggedItemDispatchLambda(Parcelable item, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * This constructor always sets kind 2, so objects built this way can only reach the default
     * dialog branch, where item is cast back to Function0.
     */
    public LoggedItemDispatchLambda(boolean flag, kotlin.jvm.functions.Function0 getShowDialog, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.item = getShowDialog;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        switch (this.kind) {
            case 0: {
                UserLoggedExerciseWithInfoModel exercise = (UserLoggedExerciseWithInfoModel) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                // Every branch sets bit 0 on the stored mask before C, so a stored 2 becomes 3.
                int changed = this.changed | 1;
                int changed2 = androidx.compose.runtime.b_2.C(changed);

                CommonComposables.LoggedExerciseItem(exercise, this.flag, composer, changed2);
                break;
            }
            case 1: {
                UserLoggedMeal meal = (UserLoggedMeal) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                int changed = this.changed | 1;
                int changed2 = androidx.compose.runtime.b_2.C(changed);

                CommonComposables.LoggedMealItem(meal, this.flag, composer, changed2);
                break;
            }
            default: {
                // getShowDialog is handed to showEmptyDialog next to flag and is not invoked here.
                kotlin.jvm.functions.Function0 getShowDialog = (kotlin.jvm.functions.Function0) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                int changed = this.changed | 1;
                int changed2 = androidx.compose.runtime.b_2.C(changed);

                diet.dietai.core.ui.dialogs.DialogsKt.showEmptyDialog(this.flag, getShowDialog, composer, changed2);
                break;
            }
        }
        // All three branches break to this single Unit return.
        return kotlin.Unit.INSTANCE;
    }

}
