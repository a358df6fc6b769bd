/*
 * Replays DietComponents.ColoredDivider with a captured modifier and two long values, using the
 * caller's Composer.
 */
package diet.dietai.core.ui.base;

public final class SizedComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long primary;
    public final long secondary;

    public SizedComposable(androidx.compose.ui.Modifier modifier, long primary, long secondary, int padding) {
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // The flags are the constant 1 passed through b_2.C, not derived from the constructor
        // arguments, so every invoke reports the same flags.
        int changed = androidx.compose.runtime.b_2.C(1);
        DietComponents.ColoredDivider(modifier, primary, secondary, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
