/*
 * Draws the gender choice from a stored gender and selection callback, using one of two layouts
 * picked by kind.
 */
package diet.dietai.feature.steps.components;

import diet.dietai.core.common.enums.Gender;
import diet.dietai.feature.steps.content.StepContentKtKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepGenderContent implements Function2 {
    public final int kind;
    public final Gender gender;
    public final Function1 onGenderSelected;
    public StepGenderContent(Gender gender, Function1 onGenderSelected, int changed, int kind) {
        this.kind = kind;
        this.gender = gender;
        this.onGenderSelected = onGenderSelected;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Kind 0 draws StepLayoutsKt.GenderPicker, and every other kind draws
        // StepContentKtKt.GenderStepContent. Both get the Composer from the first invoke argument
        // and the constant 1 through C.
        switch (kind) {
            case 0: {
                StepLayoutsKt.GenderPicker(gender, onGenderSelected,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(1));
                break;
            }
            default: {
                StepContentKtKt.GenderStepContent(gender, onGenderSelected,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
