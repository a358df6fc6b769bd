/*
 * Keeps the amount, current unit, unit list and both callbacks given to
 * DialogsKt.showNutrientUnitDialog, and repeats that call whenever invoked with a Composer. The
 * Integer argument is ignored apart from a non-null check.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.NutrientUnit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the nutrient unit dialog with its captured arguments.
 */
public final class NutrientListContent implements Function2 {
    public final double amount;
    public final NutrientUnit unit;
    public final List units;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final int changed;

    public NutrientListContent(double amount, NutrientUnit unit, List units, Function0 onDismiss, Function1 onConfirm,
            int changed) {
        this.amount = amount;
        this.unit = unit;
        this.units = units;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A null second argument throws NullPointerException from getClass before the dialog is
        // called.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // changed | 1 forces the low bit on before b_2.C, so changed 4 becomes 5.
        int flags = androidx.compose.runtime.b_2.C(changed | 1);
        DialogsKt.showNutrientUnitDialog(amount, unit, this.units, onDismiss, onConfirm, composer, flags);
        return Unit.INSTANCE;
    }
}
