/*
 * Restart lambda for the nutrient input dialog. It keeps every argument of
 * DialogsKt.showNutrientInputDialog and, when invoked with a Composer, calls that function again
 * with them. changedFlags is the only value altered on the way.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.NutrientEnum;

public final class NutrientInputContent implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final String label;
    public final double minValue;
    public final double maxValue;
    public final NutrientEnum nutrient;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * These are the flags from the original call, and they are reused on every replay. invoke's
     * own Integer argument is only null-checked.
     */
    public final int changedFlags;

    public NutrientInputContent(boolean visible, String label, double minValue, double maxValue, NutrientEnum nutrient, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function2 content, int changedFlags) {

        this.visible = visible;
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.nutrient = nutrient;
        this.onConfirm = onConfirm;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // The lowest bit of the captured flags is set before conversion through b_2.C.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        DialogsKt.showNutrientInputDialog(this.visible, this.label, this.minValue, this.maxValue, this.nutrient, this.onConfirm, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
