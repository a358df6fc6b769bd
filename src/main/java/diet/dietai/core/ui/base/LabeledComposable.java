/*
 * Stores the full argument list of DietComponents.StyledText, including a FontSizeRange and
 * leading and trailing click callbacks, and replays the call with the caller's Composer when
 * invoked. The three changed words are the flags captured with those arguments. Two of them pass
 * through b_2.C, and changedHigh goes in directly. The Integer argument is cast and null-checked,
 * but its value does not affect the call.
 */
package diet.dietai.core.ui.base;

public final class LabeledComposable implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    /**
     * The field names do not match the types: textStyle holds a TextDecoration and padding holds a
     * TextAlign. They are forwarded in that order.
     */
    public final androidx.compose.ui.text.style.TextDecoration textStyle;
    public final androidx.compose.ui.text.style.TextAlign padding;
    public final long width;
    public final int height;
    public final boolean enabled;
    public final int elevation;
    public final int shape;
    public final FontSizeRange fontSizeRange;
    public final kotlin.jvm.functions.Function1 onLeadingClick;
    public final kotlin.jvm.functions.Function1 onTrailingClick;
    public final androidx.compose.ui.text.TextStyle colors;
    public final boolean extraFlag;
    public final int changedLow;
    public final int changedMid;
    public final int changedHigh;

    public LabeledComposable(String label, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            long borderColor, androidx.compose.ui.text.style.TextDecoration textStyle, androidx.compose.ui.text.style.TextAlign padding, long width, int height, boolean enabled, int elevation,
            int shape, FontSizeRange fontSizeRange, kotlin.jvm.functions.Function1 onLeadingClick, kotlin.jvm.functions.Function1 onTrailingClick, androidx.compose.ui.text.TextStyle colors,
            boolean extraFlag, int changedLow, int changedMid, int changedHigh) {
        this.label = label;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.elevation = elevation;
        this.shape = shape;
        this.fontSizeRange = fontSizeRange;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.colors = colors;
        this.extraFlag = extraFlag;
        this.changedLow = changedLow;
        this.changedMid = changedMid;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // Only changedLow gains bit 0, so 8 becomes 9. changedMid is converted without change, and
        // changedHigh is not converted at all.
        int low = androidx.compose.runtime.b_2.C(changedLow | 1);
        int mid = androidx.compose.runtime.b_2.C(changedMid);
        // containerColor, contentColor, borderColor and the later width are all long, so the
        // compiler would not catch them being reordered. Keep the order of StyledText's
        // parameters.
        DietComponents.StyledText(label, modifier, containerColor, contentColor, borderColor, textStyle, padding, width,
                height, enabled, elevation, shape, fontSizeRange, onLeadingClick, onTrailingClick, colors, extraFlag,
                composer, low, mid, changedHigh);
        return kotlin.Unit.INSTANCE;
    }
}
