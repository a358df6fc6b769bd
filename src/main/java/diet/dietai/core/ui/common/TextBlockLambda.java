/*
 * Composable callback that calls ComposeComponents.IconResTitle with a captured text, line limit,
 * line height, text style, color, shape, color pair, fraction, padding and FontSizeRange. It also
 * holds three ints: two change masks and a flags value, and each is handled differently before the
 * call.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.ui.base.FontSizeRange;

public final class TextBlockLambda implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final int maxLines;
    public final float lineHeight;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long color;
    /**
     * A Shape value forwarded unchanged to IconResTitle.
     */
    public final androidx.compose.ui.graphics.Shape brush;
    public final long startColor;
    public final long endColor;
    public final float fraction;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final FontSizeRange item;
    public final int changed;
    public final int changed1;
    /**
     * Passed to IconResTitle as its final argument exactly as stored, without going through C.
     */
    public final int flags;

    public TextBlockLambda(String text, int maxLines, float lineHeight, androidx.compose.ui.text.TextStyle textStyle, long color, androidx.compose.ui.graphics.Shape brush, long startColor, long endColor, float fraction, androidx.compose.foundation.layout.PaddingValues padding, FontSizeRange item, int changed, int changed1, int flags) {
        this.text = text;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.textStyle = textStyle;
        this.color = color;
        this.brush = brush;
        this.startColor = startColor;
        this.endColor = endColor;
        this.fraction = fraction;
        this.padding = padding;
        this.item = item;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // This flags local comes from invoke's Integer and shadows the field. The call uses
        // this.flags, not this local.
        int flags = (Integer) o2;
        // changed gets bit 0 set before C, while changed1 goes through C as stored. For example,
        // changed 4 gives 5, and changed1 4 stays 4 before C.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);
        int changed2 = androidx.compose.runtime.b_2.C(this.changed1);
        int i2 = this.flags;

        // The arguments follow field order, followed by the composer, the two masks and the stored
        // flags.
        ComposeComponents.IconResTitle(this.text, this.maxLines, this.lineHeight, this.textStyle, this.color, this.brush, this.startColor, this.endColor, this.fraction, this.padding, this.item, composer, changed, changed2, i2);
        return kotlin.Unit.INSTANCE;
    }

}
