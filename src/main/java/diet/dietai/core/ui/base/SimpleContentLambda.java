/*
 * Repeats a DietComponents.AppIconHeader call with the stored enabled flag when invoked with a
 * Composer. It sends the stored changed word with bit 0 set through b_2.C, plus defaultMask as
 * stored.
 */
package diet.dietai.core.ui.base;

public final class SimpleContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int changed;
    public final int defaultMask;

    /**
     * Note the parameter order: the two ints come before enabled.
     */
    public SimpleContentLambda(int changed, int defaultMask, boolean enabled) {
        this.enabled = enabled;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        DietComponents.AppIconHeader(this.enabled, composer, androidx.compose.runtime.b_2.C(this.changed | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
