/*
 * Repeats CommonComposables.LongValueContent with the stored long and the stored flags after bit 0
 * is set. It takes the Composer from the first invoke argument and ignores the second.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgComposableLambda implements Function2 {
    public final long value;
    public final int changed;

    public LongArgComposableLambda(long value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A stored 0 reaches C as 1.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        CommonComposables.LongValueContent(value, composer, changed);
        return Unit.INSTANCE;
    }
}
