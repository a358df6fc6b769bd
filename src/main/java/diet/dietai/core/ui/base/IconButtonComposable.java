/*
 * Captures a label, an enabled flag, an ImageVector, an optional tint resource, an alpha and a
 * click callback, and repeats DietComponents.AnimatedTabItem with them on each invoke.
 */
package diet.dietai.core.ui.base;

public final class IconButtonComposable implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.vector.ImageVector imageVector;
    public final Integer tint;
    public final float alpha;
    public final kotlin.jvm.functions.Function0 onClick;

    public IconButtonComposable(String label, boolean enabled, androidx.compose.ui.graphics.vector.ImageVector imageVector,
            Integer tint, float alpha, kotlin.jvm.functions.Function0 onClick, int elevation) {
        this.label = label;
        this.enabled = enabled;
        this.imageVector = imageVector;
        this.tint = tint;
        this.alpha = alpha;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // The flag word is the constant 1 passed through b_2.C, not captured bits, so every replay
        // reports the same flags. tint is a boxed Integer and may be passed through as null.
        int changed = androidx.compose.runtime.b_2.C(1);
        DietComponents.AnimatedTabItem(label, enabled, imageVector, tint, alpha, onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
