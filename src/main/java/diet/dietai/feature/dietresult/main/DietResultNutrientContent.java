/*
 * Draws one NutrientRow from the stored calories, servings, ratio, flags and date when invoked
 * with a Composer.
 */
package diet.dietai.feature.dietresult.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DietResultNutrientContent implements Function2 {
    public final int flags;
    public final int calories;
    public final int servings;
    public final long dateMillis;
    public final double ratio;
    public final int changedFlags;
    /**
     * The parameter order differs from the field order: ratio comes third and flags fourth, which
     * is the order NutrientRow receives them in invoke.
     */
    public DietResultNutrientContent(int calories, int servings, double ratio, int flags, long dateMillis, int changedFlags) {
        this.calories = calories;
        this.servings = servings;
        this.ratio = ratio;
        this.flags = flags;
        this.dateMillis = dateMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        DietResultKt.NutrientRow(calories, servings, ratio, flags, dateMillis,
                (Composer) p0,
                androidx.compose.runtime.b_2.C(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
