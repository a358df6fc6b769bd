package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Hand-on holder (obfuscated material3 u3_2): Text(String) (b) and Text(AnnotatedString) (c) in the app's 18-slot layout (see HandOnText). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class u3_2 {
    private u3_2() {}

    public static void b(String text, Modifier modifier, long color, Object autoSize, long fontSize,
                         FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
                         TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
                         boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
                         Composer composer, int changed, int changed1, int defaults) {
        // Only bit 0 of changed is forwarded and changed1 is dropped, so the callee checks every
        // argument itself rather than using the caller's change bits.
        HandOnMaterial3Kt.HandOnText(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily,
                letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                (Function1) onTextLayout, style, defaults, composer, changed & 1, 0);
    }

    /** ProvideTextStyle(value, content). */
    public static void a(TextStyle value, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, content, composer, changed);
    }

    /** Text(AnnotatedString) in the app's 15-slot layout (see HandOnMaterial3ForJava.HandOnAnnotatedText). */
    public static void c(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, long color, Object autoSize,
                         long fontSize, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
                         boolean softWrap, int maxLines, int minLines, Object inlineContent, Function1 onTextLayout,
                         TextStyle style, Composer composer, int changed, int changed1) {
        // Here too only bit 0 of changed is forwarded and changed1 is dropped.
        HandOnMaterial3ForJava.HandOnAnnotatedText(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, (java.util.Map) inlineContent, (Function1) onTextLayout, style,
                composer, changed & 1, 0);
    }
}
