/*
 * Stores the arguments of one of two chart-label composables and calls it when invoked with a
 * Composer. Kind 0, from the first constructor, calls CommonComposables.ChartLabel with a vico
 * chart data object, an index, two colors and a UnitTypes. Kind 1 calls
 * CommonComposables.ChartLabelText with a String and a Function0. The shared fields payload and
 * unit change type with the kind, and the two int fields swap roles between the variants.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import diet.dietai.core.common.enums.UnitTypes;
import kotlin.Unit;

public final class ChartLabelContent implements Function2 {
    public final int kind;
    public final Object payload;
    public final int index;
    public final long primaryColor;
    public final long secondaryColor;
    public final Object unit;
    public final int changed;

    public ChartLabelContent(com.patrykandpatrick.vico.core.cartesian.data.j_2 payload, int index, long primaryColor, long secondaryColor, UnitTypes unit, int changed) {
        this.kind = 0;
        this.payload = payload;
        this.index = index;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.unit = unit;
        this.changed = changed;
    }

    /**
     * Here index receives the fifth argument and changed the sixth. invoke passes changed on as
     * the last argument of ChartLabelText.
     */
    public ChartLabelContent(String payload, long primaryColor, long secondaryColor, Function0 unit, int index, int changed) {
        this.kind = 1;
        this.payload = payload;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.unit = unit;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                com.patrykandpatrick.vico.core.cartesian.data.j_2 payload = (com.patrykandpatrick.vico.core.cartesian.data.j_2) this.payload;
                UnitTypes unit = (UnitTypes) this.unit;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ChartLabel gets b_2.C of the stored changed flags with bit 1 set; for example, a
                // stored 6 becomes C(7). changedArg is only checked to be a non-null Integer.
                int updated = androidx.compose.runtime.b_2.C(changed | 1);
                CommonComposables.ChartLabel(payload, index, primaryColor, secondaryColor, unit, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                String payload2 = (String) this.payload;
                Function0 unit2 = (Function0) this.unit;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In this variant the index field carries the changed flags.
                int updated = androidx.compose.runtime.b_2.C(index | 1);
                // The argument order differs from ChartLabel: both ints come after the composer,
                // first the value built above, then the raw changed field.
                CommonComposables.ChartLabelText(payload2, primaryColor, secondaryColor, unit2, composer, updated, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
