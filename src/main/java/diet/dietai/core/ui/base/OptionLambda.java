/*
 * Repeats one of two chip calls, DietComponents.TextChip or LabelChip, with stored text, modifier,
 * style, enabled and selected state, optional icon resource, color and click handler. Which one
 * runs is fixed at construction: the constructor taking style third sets variant 1 for LabelChip,
 * and the one taking style after color sets 0 for TextChip. Both calls get their flag from the
 * stored changed word with bit 0 set, through b_2.C, ahead of defaultMask.
 */
package diet.dietai.core.ui.base;

public final class OptionLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle style;
    public final boolean enabled;
    public final Integer iconRes;
    public final boolean selected;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaultMask;

    public OptionLambda(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style, boolean enabled, Integer iconRes, boolean selected, long color, kotlin.jvm.functions.Function0 onClick, int changed, int defaultMask) {
        this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        if (variant == 0) {
            // Both calls share one argument order, with flags and mask first and the composer
            // fifth, and differ only in the function called.
            DietComponents.TextChip(androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask, this.color, this.style, composer, this.modifier, this.iconRes, this.text, this.onClick, this.enabled, this.selected);
        } else {
            DietComponents.LabelChip(androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask, this.color, this.style, composer, this.modifier, this.iconRes, this.text, this.onClick, this.enabled, this.selected);
        }
        return kotlin.Unit.INSTANCE;
    }

    public OptionLambda(String text, androidx.compose.ui.Modifier modifier, boolean enabled, Integer iconRes, boolean selected, long color, androidx.compose.ui.text.TextStyle style, kotlin.jvm.functions.Function0 onClick, int changed, int defaultMask) {
        this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.color = color;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
