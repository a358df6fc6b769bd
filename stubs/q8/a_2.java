package q8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.transitions.ScreenTransition;
import cafe.adriel.voyager.transitions.ScreenTransitionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Hand-on holder (shrunk q8.a_2, a holder R8 merged across libraries). Startui's member: G, voyager
 * transitions' ScreenTransition(navigator, transition, modifier, defaultZIndex, contentAlignment,
 * disposeScreenAfterTransitionEnd, contentKey, content) with its composer, flags and defaults mask.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    /** Shows the navigator's last screen, animating each change with the screen's or [transition]'s enter and exit. */
    public static void G(Navigator navigator, ScreenTransition transition, Modifier modifier, float defaultZIndex,
                         Alignment contentAlignment, boolean disposeScreenAfterTransitionEnd, Function1 contentKey,
                         Function4 content, Composer composer, int changed, int defaults) {
        ScreenTransitionKt.ScreenTransition(navigator, transition, modifier, defaultZIndex, contentAlignment,
                disposeScreenAfterTransitionEnd, contentKey, content, composer, changed, defaults);
    }

    // ---- Coreui's members: the text helpers the charts and the Health Connect banner call. ----

    /**
     * A number as the app shows amounts, the way TimeUtils.formatNumber(value, false) writes it: cut
     * (not rounded) to tenths, whole values without decimals; 72.0 gives "72", 72.349 gives "72.3".
     */
    public static String v0(double value) {
        int tenths = (int) ((float) value * 10);
        float shown = tenths / 10f;
        return tenths % 10 == 0 ? String.format("%.0f", shown) : String.format("%.1f", shown);
    }

    /** kotlin.text trim: the text without leading and trailing whitespace. */
    public static CharSequence f0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** String.valueOf: the text as a String. */
    public static String r0(Object value) {
        return String.valueOf(value);
    }

    /** The text's HTML markup parsed into spans (the app's rich text, richtext.parseRichText). */
    public static android.text.Spanned f0(String text) {
        return richtext.RichTextKt.parseRichText(text);
    }

    /** A parsed rich text's spans as Compose span styles (richtext.toAnnotatedString). */
    public static androidx.compose.ui.text.AnnotatedString r0(android.text.Spanned spanned) {
        return richtext.RichTextKt.toAnnotatedString(spanned);
    }
}
