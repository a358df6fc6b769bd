/*
 * One lambda class serves two text renderers. The AnnotatedString constructor sets kind 0 and
 * later draws through u3_2.c, while the String constructor sets kind 1 and draws through u3_2.b.
 * Both constructors fill the same loosely typed fields (text as CharSequence, inlineContent as
 * Object), so invoke casts them back according to kind. Each branch draws only when
 * Composer.shouldExecute agrees, judged from the low bits of the flag word, and otherwise skips
 * the group.
 */
package diet.dietai.core.ui.base;

import androidx.compose.material3.u3_2;

import java.util.Map;

public final class DualTextComposable implements kotlin.jvm.functions.Function2 {
    // 0 renders annotated text, 1 renders a plain string
    public final int kind;
    /**
     * Holds an AnnotatedString when kind is 0 and a String when kind is 1. The casts in invoke
     * depend on that pairing.
     */
    public final CharSequence text;
    public final androidx.compose.ui.Modifier modifier;
    public final long textColor;
    public final long fontSize;
    public final long lineHeight;
    public final androidx.compose.ui.text.style.TextAlign fontFamily;
    public final long letterSpacing;
    public final int minLines;
    public final boolean maxLines;
    public final int softWrap;
    public final int overflow;
    /**
     * Carries a Map for kind 0 and a TextDecoration for kind 1, which is why it is declared as
     * Object.
     */
    public final Object inlineContent;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final androidx.compose.ui.text.TextStyle style;

    public DualTextComposable(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier, long textColor, long fontSize, long lineHeight,
            androidx.compose.ui.text.style.TextAlign fontFamily, long letterSpacing, int minLines, boolean maxLines, int softWrap, int overflow,
            Map inlineContent, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.ui.text.TextStyle style) {
        kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
    }

    public DualTextComposable(String text, androidx.compose.ui.Modifier modifier, long textColor, long fontSize, long lineHeight,
            androidx.compose.ui.text.style.TextDecoration inlineContent, androidx.compose.ui.text.style.TextAlign fontFamily, long letterSpacing, int minLines, boolean maxLines, int softWrap,
            int overflow, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.ui.text.TextStyle style) {
        // kind 1 goes with String text and an androidx.compose.ui.text.style.TextDecoration stored in inlineContent.
        kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.inlineContent = inlineContent;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // kind is final and set only by the constructors, so every call on one instance takes the
        // same branch; default covers kind 1.
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString) this.text;
                    Map inlineContent = (Map) this.inlineContent;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    // A value of 2 in the low two bits gives changed false, and a word of 1 or 3
                    // sets forceFlag. The other branch derives both values the same way.
                    boolean changed = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(changed, forceFlag)) {
                        // null fills the slot after textColor, and the fixed flags 3072 and 0 end
                        // the call. The Map cast above holds because the AnnotatedString
                        // constructor only accepts a Map.
                        u3_2.c(text, modifier, textColor, null, fontSize, lineHeight, fontFamily, letterSpacing, minLines,
                                maxLines, softWrap, overflow, inlineContent, onTextLayout, style, composerImpl, 3072, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Both casts hold only for instances built by the String constructor, the only
                    // one that sets kind to a non-zero value.
                    String text = (String) this.text;
                    androidx.compose.ui.text.style.TextDecoration inlineContent = (androidx.compose.ui.text.style.TextDecoration) this.inlineContent;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    boolean changed = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(changed, forceFlag)) {
                        // Compared with kind 0, this call fills more slots with null and passes
                        // the TextDecoration in the position after lineHeight. The trailing 3072,
                        // 0, 0 are fixed.
                        u3_2.b(text, modifier, textColor, null, fontSize, null, null, null, lineHeight, inlineContent,
                                fontFamily, letterSpacing, minLines, maxLines, softWrap, overflow, onTextLayout, style,
                                composerImpl, 3072, 0, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
