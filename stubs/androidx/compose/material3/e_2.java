package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Hand-on holder (obfuscated material3 e_2): MaterialTheme's readers, IconButton, HorizontalDivider. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 {
    private e_2() {}

    /** MaterialTheme.colorScheme */
    public static ColorScheme j(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    /** MaterialTheme.colorScheme (second reader of the same local; SwitchDefaults reads it) */
    public static ColorScheme h(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    /** MaterialTheme.typography */
    public static Typography m(Composer composer) {
        return (Typography) composer.consume(TypographyKt.getLocalTypography());
    }

    /** MaterialTheme.shapes */
    public static Shapes l(Composer composer) {
        return (Shapes) composer.consume(ShapesKt.getLocalShapes());
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Function2 content,
                         Composer composer, int changed, int defaults) {
        // As with the Icon holder, only changed's force bit reaches IconButton and
        // HorizontalDivider; the library's calls also carry each parameter's change bits, which
        // are dropped here.
        HandOnMaterial3Kt.HandOnIconButton((Function0<Unit>) onClick, modifier, enabled, colors, interactionSource,
                (Function2<? super Composer, ? super Integer, Unit>) content, defaults, composer, changed & 1);
    }

    /** HorizontalDivider(modifier, thickness, color) */
    public static void a(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        HandOnMaterial3Kt.HandOnHorizontalDivider(modifier, thickness, color, defaults, composer, changed & 1);
    }
}
