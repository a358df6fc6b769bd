/*
 * Holds every argument of one DietComponents.SelectableChip call, from text, optional icon
 * resource, selection and outline state through shape, border width, style, colors, color and
 * click handler, and makes that call again when invoked with a Composer. Two flag words are
 * rebuilt through b_2.C, the first after its lowest bit is set, and defaultMask goes through
 * unchanged.
 */
package diet.dietai.core.ui.base;

public final class CardLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Boxed Integer, so the icon resource can be absent; it is forwarded as is, with no null check
     * here.
     */
    public final Integer iconRes;
    public final boolean selected;
    public final boolean outlined;
    public final androidx.compose.ui.graphics.Shape shape;
    public final float borderWidth;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.material3.ButtonColors colors;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    public CardLambda(String text, androidx.compose.ui.Modifier modifier, boolean enabled, Integer iconRes, boolean selected, boolean outlined, androidx.compose.ui.graphics.Shape shape, float borderWidth, androidx.compose.ui.text.TextStyle style, androidx.compose.material3.ButtonColors colors, long color, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int defaultMask) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.outlined = outlined;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.style = style;
        this.colors = colors;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first flag word gets bit 0 set; the second is passed through b_2.C as stored.
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        int flags1 = androidx.compose.runtime.b_2.C(this.changed1);
        DietComponents.SelectableChip(this.text, this.modifier, this.enabled, this.iconRes, this.selected, this.outlined, this.shape, this.borderWidth, this.style, this.colors, this.color, this.onClick, composer, flags, flags1, this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
