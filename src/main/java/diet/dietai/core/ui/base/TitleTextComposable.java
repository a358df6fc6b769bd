/*
 * Composable lambda that draws the String held in a MutableState through u3_2.b, with styling, a
 * TextDecoration, alignment and line settings fixed at construction. Each run reads the state's
 * current value, so it shows later updates. Drawing happens only when the Composer agrees to
 * execute, judged from the low bits of the flag word; otherwise the group is skipped.
 */
package diet.dietai.core.ui.base;

import androidx.compose.material3.u3_2;
import androidx.compose.runtime.MutableState;

public final class TitleTextComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long textColor;
    public final androidx.compose.foundation.text.TextAutoSize textStyle;
    public final long backgroundColor;
    public final long borderColor;
    /**
     * Despite the name, this holds a TextDecoration, passed in the slot after borderColor.
     */
    public final androidx.compose.ui.text.style.TextDecoration colorsRef;
    public final androidx.compose.ui.text.style.TextAlign fontFamily;
    public final long letterSpacing;
    public final int minLines;
    public final boolean maxLines;
    public final int softWrap;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final androidx.compose.ui.text.TextStyle style;
    public final MutableState stateValue;

    public TitleTextComposable(androidx.compose.ui.Modifier modifier, long textColor, androidx.compose.foundation.text.TextAutoSize textStyle,
            long backgroundColor, long borderColor, androidx.compose.ui.text.style.TextDecoration colorsRef, androidx.compose.ui.text.style.TextAlign fontFamily, long letterSpacing, int minLines,
            boolean maxLines, int softWrap, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.ui.text.TextStyle style, MutableState stateValue) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.colorsRef = colorsRef;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int intValue = (Integer) o1;
        // A flag word of 2 gives changed false and forceFlag 0, and a word of 1 gives true and 1.
        boolean changed = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            // The state must hold a String, or the cast throws. Three null slots and a literal 0
            // fill parameters this lambda does not capture, and 0, 48 and 32768 are fixed flags.
            u3_2.b((String) stateValue.getValue(), modifier, textColor, textStyle, backgroundColor, null, null, null,
                    borderColor, colorsRef, fontFamily, letterSpacing, minLines, maxLines, softWrap, 0, onTextLayout, style,
                    composerImpl, 0, 48, 32768);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
