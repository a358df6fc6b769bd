/*
 * Holds the arguments for DietComponents.LinearProgressBar and repeats that call whenever the
 * lambda is invoked with a Composer.
 */
package diet.dietai.core.ui.base;

public final class DimensionComposable implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long size;
    public final int count;
    public final float startOffset;
    public final float endOffset;
    public final int changedFlags;

    public DimensionComposable(float width, androidx.compose.ui.Modifier modifier, long color, long size, int count,
            float startOffset, float endOffset, int changedFlags) {
        this.width = width;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.count = count;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // Only the low bit is added to the saved flags before b_2.C, so 0 becomes 1. Width, count
        // and both offsets are forwarded exactly as captured.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        DietComponents.LinearProgressBar(width, modifier, color, size, count, startOffset, endOffset, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
