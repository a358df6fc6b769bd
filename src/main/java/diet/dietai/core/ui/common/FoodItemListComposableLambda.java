/*
 * Renders one MetricCard for the entry at index. Its icon, title, subtitle and colour come from
 * four parallel lists, and its text styles from the stored styles and sizes. Unlike the other
 * lambdas here, it reads the Composer's flags from the second argument and can skip the work
 * entirely. index must be valid in all four lists, or get throws IndexOutOfBoundsException.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FoodItemListComposableLambda implements Function2 {
    public final List icons;
    public final int index;
    public final List titles;
    public final List subtitles;
    public final List colors;
    public final androidx.compose.ui.text.TextStyle titleStyle;
    public final long titleSize;
    public final androidx.compose.ui.text.TextStyle subtitleStyle;
    public final long subtitleSize;
    public final long secondaryColor;
    public final float size;

    public FoodItemListComposableLambda(List icons, int index, List titles, List subtitles, List colors,
            androidx.compose.ui.text.TextStyle titleStyle, long titleSize, androidx.compose.ui.text.TextStyle subtitleStyle, long subtitleSize, long secondaryColor,
            float size) {
        this.icons = icons;
        this.index = index;
        this.titles = titles;
        this.subtitles = subtitles;
        this.colors = colors;
        this.titleStyle = titleStyle;
        this.titleSize = titleSize;
        this.subtitleStyle = subtitleStyle;
        this.subtitleSize = subtitleSize;
        this.secondaryColor = secondaryColor;
        this.size = size;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // Flags of 2 give changed false and forced 0; flags of 3 give changed true and forced 1;
        // flags of 0 give changed true and forced 0.
        boolean changed = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // Draws the item at the given index unless the composer lets this group be skipped.
        if (composerImpl.shouldExecute(changed, forced)) {
            List icons = this.icons;
            int index = this.index;
            // icons holds Numbers, whose int value is handed to B0 together with the composer.
            androidx.compose.ui.graphics.vector.ImageVector icon = N4.a_2.B0(((Number) icons.get(index)).intValue(), composerImpl, 6);
            String title = (String) titles.get(index);
            String subtitle = (String) subtitles.get(index);
            List colors = this.colors;
            // The same colours element is packed twice, once here and once inline below, so both
            // colour arguments come from colours.get(index).
            long color = androidx.compose.ui.graphics.HandOnPackedColor.packedColor(colors.get(index));
            // The title and subtitle styles are each built from the stored style and size through
            // the same HandOnD0Kt.a call; the numeric constants are passed as given.
            ComposeComponents.MetricCard(icon, title, subtitle, null,
                    D0.HandOnD0Kt.a(androidx.compose.ui.text.TextStyle.Companion, titleStyle, 0L, titleSize, null, null, 0L, 0L, null, 16777213),
                    D0.HandOnD0Kt.a(androidx.compose.ui.text.TextStyle.Companion, subtitleStyle, 0L, subtitleSize, null, null, 0L, 0L, null, 16777213),
                    androidx.compose.ui.graphics.HandOnPackedColor.packedColor(colors.get(index)), secondaryColor, color, size, null, null, 0L,
                    0.0F, null, null, composerImpl, 805306368, 221184, 15368);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
