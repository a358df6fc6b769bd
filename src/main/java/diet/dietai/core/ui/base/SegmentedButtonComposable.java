/*
 * Hands a stored SegmentedButtonColors, modifier, weight, text size and both flag words to
 * SegmentedButtonColors.segmentedDivider, together with the caller's Composer and flag Integer.
 */
package diet.dietai.core.ui.base;

public final class SegmentedButtonComposable implements kotlin.jvm.functions.Function2 {
    public final SegmentedButtonColors colors;
    public final androidx.compose.ui.Modifier modifier;
    public final float weight;
    public final long textSize;
    public final int changedFlags;
    public final int extraFlags;

    public SegmentedButtonComposable(SegmentedButtonColors colors, androidx.compose.ui.Modifier modifier, float weight,
            long textSize, int changedFlags, int extraFlags) {
        this.colors = colors;
        this.modifier = modifier;
        this.weight = weight;
        this.textSize = textSize;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = (Integer) p1;
        // Unlike the other wrappers, this one unboxes the incoming Integer, passes it on and
        // returns segmentedDivider's result directly. A null second argument throws
        // NullPointerException on unboxing.
        return SegmentedButtonColors.segmentedDivider(colors, modifier, weight, textSize, changedFlags, extraFlags,
                composer, intValue);
    }
}
