/*
 * Composable callback that calls DietComponents.HtmlText again with the label, the two colors, the
 * text style and the line limit it captured at construction, using the Composer from invoke's
 * first argument.
 */
package diet.dietai.core.ui.base;

public final class LabeledTextLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final long textColor;
    public final long backgroundColor;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final int maxLines;

    public LabeledTextLambda(String label, long textColor, long backgroundColor, androidx.compose.ui.text.TextStyle textStyle, int changed, int maxLines) {
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        int flags01 = 1;
        // needed is 1 whatever the captured state holds, since 1 | 1 = 1. That value goes through
        // C before HtmlText receives it.
        int needed = flags01 | 1;
        int i = androidx.compose.runtime.b_2.C(needed);
        // maxLines comes after the composer and the mask, which matches HtmlText's parameter
        // order.
        DietComponents.HtmlText(this.label, this.textColor, this.backgroundColor, this.textStyle, composer, i, this.maxLines);
        return kotlin.Unit.INSTANCE;
    }

}
