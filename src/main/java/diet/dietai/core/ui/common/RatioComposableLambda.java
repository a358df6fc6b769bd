/*
 * Keeps four doubles and the caller's flags. On invoke, it calls CommonComposables.RatioContent
 * with the doubles in constructor order, the Composer from the first argument and the flags after
 * bit 0 is set; the second argument is unused.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatioComposableLambda implements Function2 {
    public final double firstValue;
    public final double secondValue;
    public final double thirdValue;
    public final double fourthValue;
    public final int changed;

    public RatioComposableLambda(double firstValue, double secondValue, double thirdValue, double fourthValue,
            int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        // Swapping any two constructor arguments swaps them here too, since all four are doubles
        // and nothing checks their order.
        CommonComposables.RatioContent(firstValue, secondValue, thirdValue, fourthValue, composer, changed);
        return Unit.INSTANCE;
    }
}
