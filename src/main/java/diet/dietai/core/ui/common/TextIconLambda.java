/*
 * Stores a label, modifier, icon, tint, text style, container colour, spacing and flag word, and
 * on invoke passes them with the given Composer to ComposeComponents.TitleWithIcon, returning
 * Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextIconLambda implements Function2 {
    public final String $label;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    /**
     * The tint is a boxed Color object, unlike $containerColor, which is held as a raw long.
     */
    public final androidx.compose.ui.graphics.Color $tint;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final long $containerColor;
    public final float $spacing;
    public final int $$changed;

    public TextIconLambda(String label, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon,
            androidx.compose.ui.graphics.Color tint, androidx.compose.ui.text.TextStyle textStyle, long containerColor, float spacing, int changed) {
        this.$label = label;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$tint = tint;
        this.$textStyle = textStyle;
        this.$containerColor = containerColor;
        this.$spacing = spacing;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Arguments follow the constructor order; the flag word, ORed with 1 and passed through
        // b_2.C, goes last after the composer.
        ComposeComponents.TitleWithIcon(this.$label, this.$modifier, this.$icon, this.$tint, this.$textStyle, this.$containerColor, this.$spacing, composer, androidx.compose.runtime.b_2.C($$changed | 1));
        return Unit.INSTANCE;
    }
}
