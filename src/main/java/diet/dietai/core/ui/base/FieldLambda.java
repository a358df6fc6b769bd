/*
 * Stores the arguments of one DietComponents.TintedTextButton call and repeats that call when
 * invoked with a Composer.
 */
package diet.dietai.core.ui.base;

public final class FieldLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * May be null; it is passed on untouched.
     */
    public final Integer iconRes;
    public final boolean selected;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;

    public FieldLambda(String text, androidx.compose.ui.Modifier modifier, boolean enabled, Integer iconRes, boolean selected, long color, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag here comes from a fixed constant through b_2.C, not from any stored word, and
        // no default mask is passed.
        DietComponents.TintedTextButton(this.text, this.modifier, this.enabled, this.iconRes, this.selected, this.color, this.onClick, composer, androidx.compose.runtime.b_2.C(3505));
        return kotlin.Unit.INSTANCE;
    }
}
