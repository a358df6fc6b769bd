/*
 * Holds the ten arguments of one CommonComposables.ChartContent call and repeats that call
 * whenever invoke runs with a Composer as its first argument; the second argument is never read.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartComposableLambda implements Function2 {
    public final double firstValue;
    public final double secondValue;
    public final double thirdValue;
    public final double fourthValue;
    public final boolean flag;
    public final float size;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal layout;
    public final int changed;
    public final int defaults;

    public ChartComposableLambda(double firstValue, double secondValue, double thirdValue, double fourthValue,
            boolean flag, float size, androidx.compose.foundation.layout.Arrangement.Horizontal layout, int changed, int defaults) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.flag = flag;
        this.size = size;
        this.layout = layout;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 is set on the stored flags before they pass through C, so a stored changed of 6
        // becomes 7 and a stored 7 stays 7; defaults is passed on untouched.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        // Arguments go out in constructor order, with the Composer and the adjusted flags placed
        // just before defaults.
        CommonComposables.ChartContent(firstValue, secondValue, this.thirdValue, fourthValue, flag, size, layout,
                composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
