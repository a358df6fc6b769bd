/*
 * Captures the arguments for one of three composables (a logged-exercise item, a logged-exercise
 * row or a text input field) and repeats that call when invoked with a Composer. Each constructor
 * fixes variant, so the constructor chosen decides the branch: the first gives 0, the second 1,
 * the third 2. item, firstCallback and secondCallback are stored loosely typed and cast back per
 * branch. Variants 0 and 1 expect a UserLoggedExerciseWithInfoModel with Function0 callbacks;
 * otherwise a TextFieldValue with Function1 callbacks is expected.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel;
import diet.dietai.logfood.logscreen.LogScreenComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExerciseComposableLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends anything other than 0 and 1 to
     * InputField.
     */
    public final int variant;
    public final Object item;
    public final float amount;
    public final boolean flag;
    public final Function0 action;
    public final Function firstCallback;
    public final Function secondCallback;
    public final int changed;

    /**
     * Differs from the next constructor only in taking amount before flag; Java picks between the
     * two by that float and boolean order.
     */
    public ExerciseComposableLambda(UserLoggedExerciseWithInfoModel item, float amount, boolean flag,
            Function0 action, Function0 firstCallback, Function0 secondCallback, int changed) {
        variant = 0;
        this.item = item;
        this.amount = amount;
        this.flag = flag;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    public ExerciseComposableLambda(UserLoggedExerciseWithInfoModel item, boolean flag, float amount,
            Function0 action, Function0 firstCallback, Function0 secondCallback, int changed) {
        variant = 1;
        this.item = item;
        this.flag = flag;
        this.amount = amount;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    /**
     * The only constructor that accepts Function1 callbacks and a TextFieldValue, matching the
     * casts in the default branch.
     */
    public ExerciseComposableLambda(boolean flag, androidx.compose.ui.text.input.TextFieldValue item, float amount,
            kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, Function0 action, int changed) {
        variant = 2;
        this.flag = flag;
        this.item = item;
        this.amount = amount;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    UserLoggedExerciseWithInfoModel exercise = (UserLoggedExerciseWithInfoModel) this.item;
                    Function0 firstCallback = (Function0) this.firstCallback;
                    Function0 secondCallback = (Function0) this.secondCallback;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    // Unlike the InputField call below, amount, the flags and the composer come
                    // first and flag comes last; keep this order if the signature changes.
                    CommonComposables.LoggedExerciseItem(amount, changed, composer, exercise, action, firstCallback,
                            secondCallback, this.flag);
                    break;
                }
            case 1:
                {
                    UserLoggedExerciseWithInfoModel exercise = (UserLoggedExerciseWithInfoModel) this.item;
                    Function0 firstCallback = (Function0) this.firstCallback;
                    Function0 secondCallback = (Function0) this.secondCallback;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    // Same argument order as LoggedExerciseItem, with the row composable as the
                    // target.
                    CommonComposables.LoggedExerciseRow(amount, changed, composer, exercise, action, firstCallback,
                            secondCallback, this.flag);
                    break;
                }
            default:
                {
                    androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) this.item;
                    kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) this.firstCallback;
                    kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.secondCallback;
                    Composer composer = (Composer) o;
                    int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
                    // Here flag leads and the composer with its flags trails; action is the
                    // Function0, and the two Function1 values come from the callback fields.
                    LogScreenComposables.InputField(this.flag, value, amount, firstCallback, secondCallback, action,
                            composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
