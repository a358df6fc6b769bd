/*
 * Repeats a DietComponents.IconTextButton call with the stored text, modifier, enabled state,
 * optional icon resource, color and click handler whenever it is invoked with a Composer. The flag
 * passed is the stored changed word with bit 0 set, run through b_2.C, followed by defaultMask as
 * stored.
 */
package diet.dietai.core.ui.base;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Nullable Integer, forwarded without a check.
     */
    public final Integer iconRes;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaultMask;

    public TextLabelLambda(String text, androidx.compose.ui.Modifier modifier, boolean enabled, Integer iconRes, long color, kotlin.jvm.functions.Function0 onClick, int changed, int defaultMask) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        DietComponents.IconTextButton(this.text, this.modifier, this.enabled, this.iconRes, this.color, this.onClick, composer, androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
