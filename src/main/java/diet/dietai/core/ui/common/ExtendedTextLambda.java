/*
 * Captures the sixteen value arguments of one ComposeComponents.MetricCard call plus three int
 * words, and on invoke forwards them in the same order with the given Composer, returning Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.ui.base.FontSizeRange;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendedTextLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $title;
    public final String $subtitle;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.text.TextStyle $titleStyle;
    public final androidx.compose.ui.text.TextStyle $subtitleStyle;
    public final long $titleColor;
    public final long $subtitleColor;
    public final long $iconColor;
    public final float $iconSize;
    /**
     * The field named $shape holds a BiasAlignment.Horizontal, and that value is what MetricCard
     * receives in this position.
     */
    public final androidx.compose.ui.BiasAlignment.Horizontal $shape;
    /**
     * A raw kotlin Pair whose element types are not checked in this class; it reaches MetricCard
     * unchanged.
     */
    public final Pair $range;
    public final long $background;
    public final float $elevation;
    public final FontSizeRange $startPadding;
    public final FontSizeRange $endPadding;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed to MetricCard as it is, unlike the two changed words, which both go through b_2.C.
     */
    public final int $$default;

    public ExtendedTextLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.text.TextStyle titleStyle, androidx.compose.ui.text.TextStyle subtitleStyle, long titleColor, long subtitleColor, long iconColor,
            float iconSize, androidx.compose.ui.BiasAlignment.Horizontal shape, Pair range, long background, float elevation,
            FontSizeRange startPadding, FontSizeRange endPadding, int changed, int changed1, int defaults) {
        this.$icon = icon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$titleStyle = titleStyle;
        this.$subtitleStyle = subtitleStyle;
        this.$titleColor = titleColor;
        this.$subtitleColor = subtitleColor;
        this.$iconColor = iconColor;
        this.$iconSize = iconSize;
        this.$shape = shape;
        this.$range = range;
        this.$background = background;
        this.$elevation = elevation;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Three colours and the background are all long, and iconSize and elevation are both
        // float, so the compiler would not catch a reordering among them; keep these aligned with
        // MetricCard's parameters.
        ComposeComponents.MetricCard(this.$icon, this.$title, this.$subtitle, this.$modifier, this.$titleStyle,
                this.$subtitleStyle, this.$titleColor, this.$subtitleColor, this.$iconColor, this.$iconSize, this.$shape,
                this.$range, this.$background, this.$elevation, this.$startPadding, this.$endPadding, composer,
                androidx.compose.runtime.b_2.C(this.$$changed | 1), androidx.compose.runtime.b_2.C(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
