/*
 * Keeps an icon resource id, title, description, text style and line limit. When invoked with a
 * Composer, it calls DietComponents.TitleDescriptionCard with them again, passing the stored
 * changed word with bit 0 set through b_2.C and defaultMask unchanged.
 */
package diet.dietai.core.ui.base;

public final class LabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Primitive int, so unlike the chip wrappers an icon id is always present here.
     */
    public final int iconRes;
    public final String title;
    public final String description;
    public final androidx.compose.ui.text.TextStyle style;
    public final int maxLines;
    public final int changed;
    public final int defaultMask;

    public LabelLambda(int iconRes, String title, String description, androidx.compose.ui.text.TextStyle style, int maxLines, int changed, int defaultMask) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.style = style;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        DietComponents.TitleDescriptionCard(this.iconRes, this.title, this.description, this.style, this.maxLines, composer, androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
