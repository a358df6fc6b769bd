/*
 * Captures every argument of DietComponents.RichText so the call can be replayed later as a
 * two-argument composable lambda. Each invoke repeats the call with the same stored values and
 * takes only the Composer from the caller. The second argument must be a non-null Integer, but its
 * value is not used. The four changed fields are flag words captured with the other arguments, and
 * three of them pass through b_2.C first.
 */
package diet.dietai.core.ui.base;

import java.util.Map;

public final class BaseContentComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.text.AnnotatedString content;
    public final androidx.compose.ui.Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final androidx.compose.ui.text.style.TextAlign textStyle;
    public final long padding;
    public final int width;
    public final boolean enabled;
    public final int elevation;
    public final int shape;
    public final FontSizeRange fontSizeRange;
    public final Map options;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.ui.text.TextStyle colors;
    public final boolean selected;
    public final int changedLow;
    public final int changedMid;
    public final int changedHigh;
    public final int changedTop;

    public BaseContentComposable(androidx.compose.ui.text.AnnotatedString content, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            long borderColor, androidx.compose.ui.text.style.TextAlign textStyle, long padding, int width, boolean enabled, int elevation, int shape,
            FontSizeRange fontSizeRange, Map options, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.text.TextStyle colors, boolean selected, int changedLow,
            int changedMid, int changedHigh, int changedTop) {
        this.content = content;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.padding = padding;
        this.width = width;
        this.enabled = enabled;
        this.elevation = elevation;
        this.shape = shape;
        this.fontSizeRange = fontSizeRange;
        this.options = options;
        this.onSelect = onSelect;
        this.colors = colors;
        this.selected = selected;
        this.changedLow = changedLow;
        this.changedMid = changedMid;
        this.changedHigh = changedHigh;
        this.changedTop = changedTop;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) i).getClass();
        // Only changedLow gets bit 0 set before b_2.C, so 6 becomes 7. changedMid and changedHigh
        // go to b_2.C unaltered, and changedTop skips it entirely.
        int low = androidx.compose.runtime.b_2.C(changedLow | 1);
        int mid = androidx.compose.runtime.b_2.C(changedMid);
        int high = androidx.compose.runtime.b_2.C(changedHigh);
        // The argument order must follow RichText's parameter list exactly. containerColor,
        // contentColor, borderColor and padding are all long, so a swap would still compile.
        DietComponents.RichText(content, modifier, containerColor, contentColor, borderColor, textStyle, padding, width,
                enabled, elevation, shape, fontSizeRange, options, onSelect, colors, selected, composer2, low, mid, high,
                changedTop);
        return kotlin.Unit.INSTANCE;
    }
}
