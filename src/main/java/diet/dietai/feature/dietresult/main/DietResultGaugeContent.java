/*
 * Draws the macro breakdown from fixed protein, carb and fat gram values each time it is invoked
 * with a Composer, and returns Unit.INSTANCE.
 */
package diet.dietai.feature.dietresult.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DietResultGaugeContent implements Function2 {
    public final int flags;
    public final double proteinGrams;
    public final double carbGrams;
    public final double fatGrams;
    public DietResultGaugeContent(double proteinGrams, double carbGrams,
                                  double fatGrams, int flags) {
        this.proteinGrams = proteinGrams;
        this.carbGrams = carbGrams;
        this.fatGrams = fatGrams;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        DietResultKt.MacroBreakdown(proteinGrams, carbGrams, fatGrams,
                (Composer) p0,
                androidx.compose.runtime.b_2.C(flags | 1));
        return Unit.INSTANCE;
    }
}
