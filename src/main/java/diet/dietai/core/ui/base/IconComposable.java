/*
 * Invoking this lambda draws DietComponents.HorizontalDivider, despite the icon-style field names.
 * It passes the modifier, the two long values and iconSize as the final argument.
 */
package diet.dietai.core.ui.base;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final long background;
    public final int changedFlags;
    public final int iconSize;

    public IconComposable(androidx.compose.ui.Modifier modifier, long tint, long background, int changedFlags, int iconSize) {
        this.modifier = modifier;
        this.tint = tint;
        this.background = background;
        this.changedFlags = changedFlags;
        this.iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // changedFlags gets its low bit set before b_2.C. iconSize goes to HorizontalDivider
        // unmodified, after the converted flags.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        DietComponents.HorizontalDivider(modifier, tint, background, composer, changed, iconSize);
        return kotlin.Unit.INSTANCE;
    }
}
