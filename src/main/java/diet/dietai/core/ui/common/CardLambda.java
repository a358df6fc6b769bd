/*
 * Holds every argument of one ComposeComponents.IconTextRow call and, each time invoke receives a
 * Composer, repeats that call with the stored values, the given composer and the stored flag
 * words, returning Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.ui.base.FontSizeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final Integer $iconResId;
    public final String $title;
    public final long $containerColor;
    public final long $contentColor;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final FontSizeRange $padding;
    public final float $width;
    public final float $height;
    /**
     * Flag word that invoke ORs with 1 and passes through b_2.C before handing it on; $$changed1
     * below it is passed unchanged.
     */
    public final int $$changed;
    public final int $$changed1;

    public CardLambda(androidx.compose.ui.graphics.vector.ImageVector icon, Integer iconResId, String title, long containerColor, long contentColor, androidx.compose.ui.text.TextStyle textStyle,
            FontSizeRange padding, float width, float height, int changed, int changed1) {
        this.$icon = icon;
        this.$iconResId = iconResId;
        this.$title = title;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$textStyle = textStyle;
        this.$padding = padding;
        this.$width = width;
        this.$height = height;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Argument order must match IconTextRow exactly: the two colours are both long and width
        // and height are both float, so swapping either pair would still compile but hand the
        // wrong values over.
        ComposeComponents.IconTextRow(this.$icon, this.$iconResId, this.$title, this.$containerColor, this.$contentColor,
                this.$textStyle, this.$padding, this.$width, this.$height, composer, androidx.compose.runtime.b_2.C(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
