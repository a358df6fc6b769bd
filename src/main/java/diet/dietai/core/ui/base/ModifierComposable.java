/*
 * Keeps the arguments of DietComponents.SegmentedButtonBorder, including a SegmentedButtonColors,
 * a BorderStroke and a ComposableLambda content, and repeats that call on each invoke with the
 * supplied Composer.
 */
package diet.dietai.core.ui.base;

public final class ModifierComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final SegmentedButtonColors colors;
    public final float weight;
    /**
     * Named interactionSource but holds a BorderStroke; likewise contentPadding below holds the
     * ComposableLambda content. Both are passed in these positions.
     */
    public final androidx.compose.foundation.BorderStroke interactionSource;
    public final androidx.compose.runtime.internal.ComposableLambda contentPadding;
    public final int changedFlags;
    public final int extraFlags;

    public ModifierComposable(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            SegmentedButtonColors colors, float weight, androidx.compose.foundation.BorderStroke interactionSource,
            androidx.compose.runtime.internal.ComposableLambda contentPadding, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.weight = weight;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // changedFlags is sent with its low bit forced on, so 2 becomes 3. extraFlags follows the
        // Composer and the converted flags unchanged.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        DietComponents.SegmentedButtonBorder(modifier, shape, colors, weight, interactionSource, contentPadding, composer,
                changed, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
