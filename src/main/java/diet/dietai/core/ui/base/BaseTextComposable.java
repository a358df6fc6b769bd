/*
 * Composable lambda that draws an AnnotatedString held in a MutableState through u3_2.c, with the
 * rest of the text styling fixed at construction. It reads the state's value on each run instead
 * of capturing it, so a later run shows the state's current text. Before drawing, it asks the
 * Composer whether to run at all, based on the low bits of the incoming flag word.
 */
package diet.dietai.core.ui.base;

import androidx.compose.material3.u3_2;
import androidx.compose.runtime.MutableState;

import java.util.Map;

public final class BaseTextComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long textColor;
    public final androidx.compose.foundation.text.TextAutoSize textStyle;
    public final long backgroundColor;
    public final long borderColor;
    public final androidx.compose.ui.text.style.TextAlign fontFamily;
    public final long letterSpacing;
    public final int minLines;
    public final boolean maxLines;
    public final int softWrap;
    public final int overflow;
    public final Map inlineContent;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final androidx.compose.ui.text.TextStyle colors;
    public final MutableState stateValue;

    public BaseTextComposable(androidx.compose.ui.Modifier modifier, long textColor, androidx.compose.foundation.text.TextAutoSize textStyle,
            long backgroundColor, long borderColor, androidx.compose.ui.text.style.TextAlign fontFamily, long letterSpacing, int minLines, boolean maxLines,
            int softWrap, int overflow, Map inlineContent, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.ui.text.TextStyle colors, MutableState stateValue) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.colors = colors;
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int intValue = (Integer) o1;
        // Both values come from the lowest two bits. A word of 2 gives changed false and forceFlag
        // 0, 3 gives true and 1, and 0 gives true and 0.
        boolean changed = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            // The cast requires the state to hold an AnnotatedString, and any other non-null value
            // throws ClassCastException here. The trailing 0 and 48 are fixed flag arguments.
            u3_2.c((androidx.compose.ui.text.AnnotatedString) stateValue.getValue(), modifier, textColor, textStyle, backgroundColor, borderColor, fontFamily,
                    letterSpacing, minLines, maxLines, softWrap, overflow, inlineContent, onTextLayout, colors, composerImpl,
                    0, 48);
        } else {
            // When the Composer declines to execute, the group is skipped and the text emitted
            // earlier stays in place.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
