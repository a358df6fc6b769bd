/*
 * Stores a width, a height and a flag word, and on invoke calls ComposeComponents.LoadingDots with
 * them and the given Composer, the flag ORed with 1 and passed through b_2.C.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final float $width;
    public final float $height;
    public final int $$changed;

    public SpacerLambda(float width, float height, int changed) {
        this.$width = width;
        this.$height = height;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Width comes before height; both are float, so swapping them would still compile.
        ComposeComponents.LoadingDots(this.$width, this.$height, composer, androidx.compose.runtime.b_2.C(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
