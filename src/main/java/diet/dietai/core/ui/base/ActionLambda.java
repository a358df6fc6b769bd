/*
 * Captures every argument of one DietComponents.AnimatedElevatedCard call and, when run as a
 * two-argument function with a Composer, repeats that call with the stored values. The flag
 * arguments come from the stored words, not from the second invoke argument. Both stored words are
 * rebuilt through b_2.C, the first with its lowest bit set, and defaultMask is forwarded as
 * stored. Every field is final, so each invocation sends the same arguments.
 */
package diet.dietai.core.ui.base;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.material3.ButtonColors colors;
    public final EdgeInsets elevation;
    public final androidx.compose.foundation.BorderStroke border;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final long color;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Two separate flag words are kept because AnimatedElevatedCard takes two flag parameters
     * besides the default mask.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    public ActionLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors, EdgeInsets elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, long color, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changed1, int defaultMask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets the lowest bit OR-ed in; the second passes through b_2.C
        // unaltered.
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        int flags1 = androidx.compose.runtime.b_2.C(this.changed1);
        DietComponents.AnimatedElevatedCard(this.onClick, this.modifier, this.enabled, this.selected, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.color, this.content, composer, flags, flags1, this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
