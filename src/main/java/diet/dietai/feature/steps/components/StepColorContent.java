/*
 * Draws a TrophyBadge from a stored modifier, fill color and border color whenever it is invoked
 * with a Composer.
 */
package diet.dietai.feature.steps.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepColorContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long borderColor;
    public final int flags;
    public StepColorContent(androidx.compose.ui.Modifier modifier, long color, long borderColor, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.borderColor = borderColor;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        StepLayoutsKt.TrophyBadge(modifier, color, borderColor,
                (Composer) p0, androidx.compose.runtime.b_2.C(flags | 1));
        return Unit.INSTANCE;
    }
}
