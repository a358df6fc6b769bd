/*
 * Captures the arguments of one of six dialog or row composables and repeats that call when
 * invoked with a Composer. variant picks which composable runs and how the three Object slots
 * primary, secondary and tertiary are cast. The constructors differ only in which argument lands
 * in which slot. A caller must therefore pair a variant with a constructor whose slot contents
 * match that variant's casts, or invoke fails with ClassCastException. The second invoke argument
 * is never read, and each branch sets bit 0 of changed before passing it through C.
 */
package diet.dietai.core.ui.common;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.core.common.enums.SmartReminderModel;
import diet.dietai.core.common.enums.WaterLogUnits;
import diet.dietai.core.ui.dialogs.DialogsKt;
import diet.dietai.domain.model.ProfileDataModel;
import diet.dietai.domain.model.UserLoggedMeal;
import diet.dietai.feature.steps.content.StepContentKt;
import diet.dietai.logfood.detected.LoggedMealComposables;

import java.time.LocalTime;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    /**
     * Values 0 to 4 select a named branch; every other value, negative ones included, falls to the
     * MealTypeSelector default.
     */
    public final int variant;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;
    public final int changed;

    /**
     * Slots end up as primary = value, secondary = action, tertiary = function, which fits
     * variants 2, 3, 4 and the default, since all of them cast secondary to Function0.
     */
    public DialogComposableLambda(int changed, int variant, Function function, Object value, Function0 action,
            boolean flag) {
        this.variant = variant;
        primary = value;
        this.flag = flag;
        secondary = action;
        tertiary = function;
        this.changed = changed;
    }

    /**
     * Always builds variant 0, the MealCard call, with each slot typed as that branch casts it.
     */
    public DialogComposableLambda(Bitmap primary, UserLoggedMeal secondary, ProfileDataModel tertiary, boolean flag,
            int changed) {
        variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Stores value in primary, other in secondary and function in tertiary; the untyped other is
     * what lets variant 1 carry a Uri in secondary.
     */
    public DialogComposableLambda(boolean flag, Object value, Object other, Function function, int changed,
            int variant) {
        this.variant = variant;
        this.flag = flag;
        primary = value;
        secondary = other;
        tertiary = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) this.primary;
                    UserLoggedMeal meal = (UserLoggedMeal) this.secondary;
                    ProfileDataModel profile = (ProfileDataModel) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    CommonComposables.MealCard(bitmap, meal, profile, flag, composer, changed);
                    break;
                }
            case 1:
                {
                    Bitmap bitmap = (Bitmap) this.primary;
                    Uri uri = (Uri) this.secondary;
                    Function0 callback = (Function0) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    DialogsKt.PhotoPreviewDialog(flag, bitmap, uri, callback, composer, changed);
                    break;
                }
            case 2:
                {
                    LocalTime time = (LocalTime) this.primary;
                    Function0 callback = (Function0) this.secondary;
                    // Only variants 2 and 3 cast tertiary to a one-argument Function1; the other
                    // branches expect a Function0 or a ProfileDataModel there.
                    kotlin.jvm.functions.Function1 onSelected = (kotlin.jvm.functions.Function1) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    DialogsKt.TimeSelectionDialog(time, flag, callback, onSelected, composer, changed);
                    break;
                }
            case 3:
                {
                    WaterLogUnits units = (WaterLogUnits) this.primary;
                    Function0 callback = (Function0) this.secondary;
                    kotlin.jvm.functions.Function1 onSelected = (kotlin.jvm.functions.Function1) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    DialogsKt.WaterUnitsDialog(flag, units, callback, onSelected, composer, changed);
                    break;
                }
            case 4:
                {
                    // Variant 4 and the default both take two Function0 callbacks, so they differ
                    // only in the type held by primary: SmartReminderModel here, MealTypeEnum
                    // below.
                    SmartReminderModel reminder = (SmartReminderModel) this.primary;
                    Function0 callback = (Function0) this.secondary;
                    Function0 otherCallback = (Function0) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    StepContentKt.SmartReminderContent(reminder, flag, callback, otherCallback, composer, changed);
                    break;
                }
            default:
                {
                    // If primary does not hold a MealTypeEnum, this cast throws
                    // ClassCastException.
                    MealTypeEnum mealType = (MealTypeEnum) this.primary;
                    Function0 callback = (Function0) this.secondary;
                    Function0 otherCallback = (Function0) this.tertiary;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    LoggedMealComposables.MealTypeSelector(mealType, flag, callback, otherCallback, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
