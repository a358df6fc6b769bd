/*
 * Draws a row of step indicators from a modifier, two colors, an item count and flags when invoked
 * with a Composer.
 */
package diet.dietai.feature.steps.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepStyledContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long borderColor;
    public final int itemCount;
    public final int flags;
    public final int extraFlags;
    public StepStyledContent(androidx.compose.ui.Modifier modifier, long color, long borderColor,
                             int itemCount, int flags, int changed, int extraFlags) {
        this.modifier = modifier;
        this.color = color;
        this.borderColor = borderColor;
        this.itemCount = itemCount;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // flags goes in before the Composer as an ordinary argument, and C receives the constant
        // 1. extraFlags follows unchanged as a separate last argument.
        StepLayoutsKt.StepIndicatorRow(modifier, color, borderColor, itemCount, flags,
                (Composer) p0, androidx.compose.runtime.b_2.C(1), extraFlags);
        return Unit.INSTANCE;
    }
}
