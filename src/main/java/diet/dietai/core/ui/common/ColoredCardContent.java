/*
 * Captures the four arguments of CommonComposables.ColoredCard and calls it with them each time it
 * is invoked with a Composer, passing the fixed value b_2.C(3073) as the changed argument.
 */
package diet.dietai.core.ui.common;

import androidx.compose.material3.SliderColors;
import kotlin.Unit;

public final class ColoredCardContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.ui.Modifier modifier;
    public final SliderColors colors;
    public final long containerColor;

    public ColoredCardContent(androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.ui.Modifier modifier, SliderColors colors, long containerColor, int defaultFlags) {
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Because the changed value is a constant, the incoming changedArg does not affect the
        // call. Its cast above only rejects a null or non-Integer argument.
        int changed = androidx.compose.runtime.b_2.C(3073);
        CommonComposables.ColoredCard(interactionSource, modifier, colors, containerColor, composer, changed);
        return Unit.INSTANCE;
    }
}
