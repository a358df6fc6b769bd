/*
 * Keeps a list of values, a label, a colour, a UnitTypes value, a long style and a flag word, and
 * on invoke hands them with the given Composer to CommonComposables.UnitValues, returning Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.UnitTypes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitValueLambda implements Function2 {
    public final List $values;
    public final String $label;
    public final long $color;
    public final UnitTypes $unitType;
    public final long $style;
    public final int $$changed;

    public UnitValueLambda(List values, String label, long color, UnitTypes unitType, long style, int changed) {
        this.$values = values;
        this.$label = label;
        this.$color = color;
        this.$unitType = unitType;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // $color and $style are both long, so the compiler does not check the order of these two
        // arguments.
        CommonComposables.UnitValues(this.$values, this.$label, this.$color, this.$unitType, this.$style, composer, androidx.compose.runtime.b_2.C(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
