/*
 * Composable callback that calls ComposeComponents.WeightBubble with a title and a subtitle, each
 * with its own color, plus a hint string and an enabled flag.
 */
package diet.dietai.core.ui.common;

public final class TextRowLambda implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final long titleColor;
    public final java.lang.String subtitle;
    public final long subtitleColor;
    public final java.lang.String hint;
    public final boolean enabled;

    public TextRowLambda(String title, long titleColor, java.lang.String subtitle, long subtitleColor, java.lang.String hint, boolean enabled, int changed) {
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.hint = hint;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // The mask is the fixed literal 3121 passed through C, so it does not vary with the
        // object's fields or with the Integer given to invoke.
        int changed = androidx.compose.runtime.b_2.C(3121);

        // subtitle and hint are forwarded as given, and null strings are not replaced here.
        ComposeComponents.WeightBubble(this.title, this.titleColor, this.subtitle, this.subtitleColor, this.hint, this.enabled, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}
