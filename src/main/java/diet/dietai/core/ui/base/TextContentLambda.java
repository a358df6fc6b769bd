/*
 * Keeps all arguments of one DietComponents.LabeledTextField call and repeats that call with them
 * when invoked with a Composer. Those arguments are the current value, enabled state, label,
 * placeholder, supporting, error and helper text, change and click callbacks, optional icon, alpha
 * and height. Two flag words are rebuilt through b_2.C, only the first with bit 0 set, and
 * defaultMask is forwarded as stored.
 */
package diet.dietai.core.ui.base;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String errorText;
    public final String helperText;
    public final Integer iconRes;
    public final float alpha;
    /**
     * Held as a boxed Dp object rather than a raw float, so it is passed on as an object
     * reference.
     */
    public final androidx.compose.ui.unit.Dp height;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    public TextContentLambda(String value, boolean enabled, String label, String placeholder, String supportingText, kotlin.jvm.functions.Function1 onValueChange, String errorText, String helperText, Integer iconRes, float alpha, androidx.compose.ui.unit.Dp height, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int defaultMask) {
        this.value = value;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.errorText = errorText;
        this.helperText = helperText;
        this.iconRes = iconRes;
        this.alpha = alpha;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flag words are rebuilt on each call from the final fields, so repeated invocations send
        // identical flags.
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        int flags1 = androidx.compose.runtime.b_2.C(this.changed1);
        DietComponents.LabeledTextField(this.value, this.enabled, this.label, this.placeholder, this.supportingText, this.onValueChange, this.errorText, this.helperText, this.iconRes, this.alpha, this.height, this.onClick, composer, flags, flags1, this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
