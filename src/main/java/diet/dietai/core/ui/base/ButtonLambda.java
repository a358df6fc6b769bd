/*
 * Captures the arguments of one DietComponents.ClickableSurface call and repeats that call with
 * them whenever it is invoked with a Composer. The flag argument comes from the stored changed
 * word with its lowest bit set, passed through b_2.C, and defaultMask is forwarded as stored.
 * Unlike the elevated-card wrapper, there is only one flag word and no elevation or border.
 */
package diet.dietai.core.ui.base;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.material3.ButtonColors colors;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final long color;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Read only in invoke; because it is final, every repeated call starts from the same base
     * flags.
     */
    public final int changed;
    public final int defaultMask;

    public ButtonLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, long color, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaultMask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 inside the call leaves the stored changed word itself untouched, so a
        // later invocation starts from the same value.
        DietComponents.ClickableSurface(this.onClick, this.modifier, this.enabled, this.selected, this.shape, this.colors, this.contentPadding, this.interactionSource, this.color, this.content, composer, androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
